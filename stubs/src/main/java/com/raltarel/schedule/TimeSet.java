/* Stand-in for the queue server client library: a time set of a schedule item. */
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
