/* Stand-in for the queue server client library: one priority and its lines. */
package com.raltarel.priority;

import java.util.ArrayList;
import java.util.List;

public class Priority {

	private final int number;
	private List lines = new ArrayList();
	private String priorityProgram = "";

	public Priority(int number) {
		this.number = number;
	}

	public int getNumber() {
		return number;
	}

	public List getLines() {
		return lines;
	}

	public Line createLine() {
		Line l = new Type18Line(lines.size());
		lines.add(l);
		return l;
	}

	public void storeLine(Line line) {
		lines.set(line.getLineNumber(), line);
	}

	public void removeLine(int line) {
		lines.remove(line);
	}

	public String getPriorityProgram() {
		return priorityProgram;
	}

	public void setPriorityProgram(String program) {
		priorityProgram = program;
	}
}
