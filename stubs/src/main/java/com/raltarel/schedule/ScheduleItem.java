/* Stand-in for the queue server client library: a schedule item and its time sets. */
package com.raltarel.schedule;

import com.raltarel.connection.CommandException;

import java.util.ArrayList;
import java.util.List;

public class ScheduleItem {

	private final int id;
	private String name = "";
	private List<TimeSet> timeSets = new ArrayList<TimeSet>();

	public ScheduleItem(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<TimeSet> getTimeSets() {
		return timeSets;
	}

	public TimeSet getTimeSet(int id) {
		return null;
	}

	public TimeSet createTimeSet() {
		return new TimeSet(0);
	}

	public void removeTimeSet(int id) {
	}

	public void save() throws CommandException {
	}
}
