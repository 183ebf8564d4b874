/* Stand-in for the queue server client library: a level mapped to a button. */
package com.raltarel.priority;

public class ButtonMapping {

	private int level;
	private int button;

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getButton() {
		return button;
	}

	public void setButton(int button) {
		this.button = button;
	}
}
