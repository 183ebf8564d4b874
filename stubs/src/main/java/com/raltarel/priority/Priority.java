/*
 * Stand-in for the queue server client library: one priority, its program lines and its program, kept in
 * the settings store under namespace PRIORITY (see PriorityManager): <number>.PROGRAM the program,
 * <number>.LINES how many lines, <number>.<line> each line's stored form (Line.getIniString).
 *
 * Line numbering: lines are numbered from 0 in the order they run, so a line's number is its place in
 * getLines() and createLine() makes number getLines().size(). LineLoader matches lineNo against
 * getLineNumber(); LineTypeSetter keeps the number; LineSaver names the next line number+1 (removeLine,
 * setLineIfFalse, the type 18 line it adds); LineRemover is given the number counted from 1 and passes
 * line-1. removeLine(n) removes line n, the later lines move up one and a type 13/14 line's lineIfFalse
 * follows them; a number with no line removes nothing. storeLine(line) puts the line at its number,
 * adding it at the end when the number is the line count.
 */
package com.raltarel.priority;

import com.raltarel.settings.SettingsManager;

import java.util.ArrayList;
import java.util.List;

public class Priority {

	static final String NS = "PRIORITY";

	private final SettingsManager sm;
	private final int number;
	private final String name;
	private final List lines = new ArrayList();

	/** Loads priority number (counted from 1) from the settings store. */
	Priority(SettingsManager sm, int number, String name) throws PriorityLoadException {
		this.sm = sm;
		this.number = number;
		this.name = name;
		int count = Integer.parseInt(get("LINES", "0"));
		for (int i = 0; i < count; i++) {
			String ini = get(String.valueOf(i), null);
			if (ini == null) {
				throw new PriorityLoadException("Priority " + number + " has no line " + i);
			}
			try {
				lines.add(Line.fromIniString(i, ini));
			} catch (NumberFormatException e) {
				throw new PriorityLoadException("Priority " + number + " line " + i + ": " + ini);
			}
		}
	}

	private String get(String key, String dflt) {
		String v = sm.getStringSetting(number + "." + key, NS);
		return v == null ? dflt : v;
	}

	public int getNumber() {
		return number;
	}

	public String getName() {
		return name;
	}

	public List getLines() {
		return lines;
	}

	/** A new type 18 line after the last one; it is kept once stored with storeLine. */
	public Line createLine() {
		Line l = new Type18Line(lines.size());
		lines.add(l);
		return l;
	}

	public void storeLine(Line line) {
		if (line.getLineNumber() == lines.size()) {
			lines.add(line);
		} else {
			lines.set(line.getLineNumber(), line);
		}
		save();
	}

	public void removeLine(int line) {
		if (line < 0 || line >= lines.size()) {
			return;
		}
		lines.remove(line);
		for (int i = 0; i < lines.size(); i++) {
			Line l = (Line) lines.get(i);
			l.lineNumber = i;
			if (l instanceof Type13Line && ((Type13Line) l).getLineIfFalse() > line) {
				((Type13Line) l).setLineIfFalse(((Type13Line) l).getLineIfFalse() - 1);
			}
		}
		save();
	}

	/** Writes the lines, so the store holds what getLines() holds. */
	private void save() {
		for (int i = 0; i < lines.size(); i++) {
			sm.setStringSetting(NS, number + "." + i, ((Line) lines.get(i)).getIniString());
		}
		sm.setStringSetting(NS, number + ".LINES", String.valueOf(lines.size()));
	}

	public String getPriorityProgram() {
		return get("PROGRAM", "");
	}

	public void setPriorityProgram(String program) {
		sm.setStringSetting(NS, number + ".PROGRAM", program);
	}
}
