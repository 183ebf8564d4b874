/* Stand-in for the queue server client library: a type 10 line (category and a range of buttons). */
package com.raltarel.priority;

public class Type10Line extends Line {

	public Type10Line(int lineNumber, int[] values) {
		super(lineNumber, values);
	}

	public void setCategory(int category) {
		values[1] = category;
	}

	public void setFirstButton(int button) {
		values[2] = button;
	}

	public void setLastButton(int button) {
		values[3] = button;
	}
}
