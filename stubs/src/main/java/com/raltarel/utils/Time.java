/* Stand-in for the queue server client library: a time of day given in minutes since midnight. */
package com.raltarel.utils;

public class Time {

	private final int minutes;

	public Time(int minutes) {
		this.minutes = minutes;
	}

	/** hh:mm */
	public String toString() {
		return String.format("%02d:%02d", minutes / 60, minutes % 60);
	}
}
