/* Stand-in for the queue server client library: a type 18 line (runs the priority's program). Stored as "18". */
package com.raltarel.priority;

public class Type18Line extends Line {

	public Type18Line(int lineNumber) {
		this(lineNumber, new int[] {18, 0, 0, 0, 0, 0});
	}

	public Type18Line(int lineNumber, int[] values) {
		super(lineNumber, values);
	}

	protected int getFieldCount() {
		return 1;
	}
}
