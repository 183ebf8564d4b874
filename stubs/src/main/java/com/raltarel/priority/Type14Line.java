/* Stand-in for the queue server client library: a type 14 line, a kind of type 13 line. */
package com.raltarel.priority;

public class Type14Line extends Type13Line {

	public Type14Line(int lineNumber, int[] values) {
		super(lineNumber, values);
	}
}
