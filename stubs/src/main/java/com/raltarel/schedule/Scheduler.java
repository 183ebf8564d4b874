/* Stand-in for the queue server client library: the schedule items, kept in the settings store. */
package com.raltarel.schedule;

import com.raltarel.connection.CommandException;
import com.raltarel.settings.SettingsManager;

import java.util.ArrayList;
import java.util.List;

public class Scheduler {

	private final SettingsManager sm;

	public Scheduler(SettingsManager sm) {
		this.sm = sm;
	}

	public List<ScheduleItem> getItems() throws CommandException {
		return new ArrayList<ScheduleItem>();
	}

	public ScheduleItem getScheduleItem(int id) throws CommandException {
		return null;
	}

	public ScheduleItem createSchedulerItem() throws CommandException {
		return null;
	}

	public void removeLastItem() throws CommandException {
	}
}
