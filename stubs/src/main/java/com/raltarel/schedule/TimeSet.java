/*
 * Stand-in for the queue server client library: a time set of a schedule item. In the settings store it is
 * one list: type, day in week, first and last day in month, excluded start and end week, first and last
 * minute, selected year, month and date, then the excluded months.
 */
package com.raltarel.schedule;

public class TimeSet {

	private final int id;
	private int type;
	private int dayInWeek;
	private int firstDayInMonth;
	private int lastDayInMonth;
	private int excludedStartWeek;
	private int excludedEndWeek;
	private int[] excludedMonths = new int[0];
	private int firstMinute;
	private int lastMinute;
	private SimpleDate selectedDate;

	public TimeSet(int id) {
		this.id = id;
	}

	String write() {
		SimpleDate d = selectedDate == null ? new SimpleDate(0, 0, 0) : selectedDate;
		StringBuffer buf = new StringBuffer();
		buf.append(type).append(',').append(dayInWeek).append(',').append(firstDayInMonth).append(',')
				.append(lastDayInMonth).append(',').append(excludedStartWeek).append(',').append(excludedEndWeek)
				.append(',').append(firstMinute).append(',').append(lastMinute).append(',').append(d.getYear())
				.append(',').append(d.getMonth()).append(',').append(d.getDate());
		for (int i = 0; excludedMonths != null && i < excludedMonths.length; i++) {
			buf.append(',').append(excludedMonths[i]);
		}
		return buf.toString();
	}

	static TimeSet read(int id, String[] v) {
		int[] n = new int[v.length];
		for (int i = 0; i < v.length; i++) {
			n[i] = Integer.parseInt(v[i]);
		}
		TimeSet ts = new TimeSet(id);
		if (n.length >= 11) {
			ts.type = n[0];
			ts.dayInWeek = n[1];
			ts.firstDayInMonth = n[2];
			ts.lastDayInMonth = n[3];
			ts.excludedStartWeek = n[4];
			ts.excludedEndWeek = n[5];
			ts.firstMinute = n[6];
			ts.lastMinute = n[7];
			ts.selectedDate = new SimpleDate(n[8], n[9], n[10]);
			ts.excludedMonths = new int[n.length - 11];
			System.arraycopy(n, 11, ts.excludedMonths, 0, ts.excludedMonths.length);
		}
		return ts;
	}

	public int getId() { return id; }
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public int getDayInWeek() { return dayInWeek; }
	public void setDayInWeek(int dayInWeek) { this.dayInWeek = dayInWeek; }
	public int getFirstDayInMonth() { return firstDayInMonth; }
	public void setFirstDayInMonth(int d) { this.firstDayInMonth = d; }
	public int getLastDayInMonth() { return lastDayInMonth; }
	public void setLastDayInMonth(int d) { this.lastDayInMonth = d; }
	public int getExcludedStartWeek() { return excludedStartWeek; }
	public void setExcludedStartWeek(int w) { this.excludedStartWeek = w; }
	public int getExcludedEndWeek() { return excludedEndWeek; }
	public void setExcludedEndWeek(int w) { this.excludedEndWeek = w; }
	public int[] getExcludedMonths() { return excludedMonths; }
	public void setExcludedMonths(int[] months) { this.excludedMonths = months; }
	public int getFirstMinute() { return firstMinute; }
	public void setFirstMinute(int m) { this.firstMinute = m; }
	public int getLastMinute() { return lastMinute; }
	public void setLastMinute(int m) { this.lastMinute = m; }
	public SimpleDate getSelectedDate() { return selectedDate; }
	public void setSelectedDate(SimpleDate d) { this.selectedDate = d; }
}
