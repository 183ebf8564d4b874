/* Stand-in for the queue server client library: a type 10 line (a category and a range of buttons). Stored as "10,category,firstButton,lastButton". */
package com.raltarel.priority;

public class Type10Line extends Line {

	public Type10Line(int lineNumber, int[] values) {
		super(lineNumber, values);
	}

	protected int getFieldCount() {
		return 4;
	}

	public int getCategory() {
		return values[1];
	}

	public void setCategory(int category) {
		values[1] = category;
	}

	public int getFirstButton() {
		return values[2];
	}

	public void setFirstButton(int button) {
		values[2] = button;
	}

	public int getLastButton() {
		return values[3];
	}

	public void setLastButton(int button) {
		values[3] = button;
	}
}
