/*
 * Stand-in for the queue server client library: one line of a priority program. values[0] is the line's
 * type, the rest its fields in stored order; getIniString is the stored form (see Priority).
 */
package com.raltarel.priority;

public class Line {

	protected int lineNumber;
	protected int[] values;

	public Line(int lineNumber, int[] values) {
		this.lineNumber = lineNumber;
		this.values = values;
	}

	/** Makes the line from its stored form "type,field,..."; a type without a class of its own is a plain Line. */
	static Line fromIniString(int lineNumber, String ini) {
		String[] parts = ini.split(",");
		int[] v = new int[Math.max(6, parts.length)];
		for (int i = 0; i < parts.length; i++) {
			v[i] = Integer.parseInt(parts[i].trim());
		}
		switch (v[0]) {
		case 10:
			return new Type10Line(lineNumber, v);
		case 13:
			return new Type13Line(lineNumber, v);
		case 14:
			return new Type14Line(lineNumber, v);
		case 18:
			return new Type18Line(lineNumber, v);
		default:
			return new Line(lineNumber, v);
		}
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public int getType() {
		return values[0];
	}

	/** How many of values the stored form holds. */
	protected int getFieldCount() {
		return values.length;
	}

	/** The stored form of the line: its fields, comma separated, the type first. */
	public String getIniString() {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < getFieldCount(); i++) {
			buf.append(i > 0 ? "," : "").append(values[i]);
		}
		return buf.toString();
	}
}
