/* Stand-in for the queue server client library: one line of a priority program. */
package com.raltarel.priority;

public class Line {

	protected int lineNumber;
	protected int[] values;

	public Line(int lineNumber, int[] values) {
		this.lineNumber = lineNumber;
		this.values = values;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public int getType() {
		return values[0];
	}

	/** The stored form of the line: its values, comma separated. */
	public String getIniString() {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < values.length; i++) {
			buf.append(i > 0 ? "," : "").append(values[i]);
		}
		return buf.toString();
	}
}
