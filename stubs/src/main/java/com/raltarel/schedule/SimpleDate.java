/* Stand-in for the queue server client library: a date (year, month from 0, day of month). */
package com.raltarel.schedule;

public class SimpleDate {

	private final int year;
	private final int month;
	private final int date;

	public SimpleDate(int year, int month, int date) {
		this.year = year;
		this.month = month;
		this.date = date;
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public int getDate() {
		return date;
	}
}
