/*
 * Stand-in for the queue server client library: the schedule items, kept in the settings store
 * (namespace SCHEDULE: ITEMS lists the item ids in order, see ScheduleItem for an item's own keys).
 */
package com.raltarel.schedule;

import com.raltarel.connection.CommandException;
import com.raltarel.settings.SettingsManager;

import java.util.ArrayList;
import java.util.List;

public class Scheduler {

	static final String NS = "SCHEDULE";

	private final SettingsManager sm;

	public Scheduler(SettingsManager sm) {
		this.sm = sm;
	}

	/** Each call reads the store again, so changes that were not saved are gone. */
	public List<ScheduleItem> getItems() throws CommandException {
		List<ScheduleItem> items = new ArrayList<ScheduleItem>();
		String[] ids = sm.getStringList(NS, "ITEMS");
		for (int i = 0; i < ids.length; i++) {
			items.add(ScheduleItem.load(sm, Integer.parseInt(ids[i])));
		}
		return items;
	}

	/** Returns null when no item has the id. */
	public ScheduleItem getScheduleItem(int id) throws CommandException {
		for (ScheduleItem item : getItems()) {
			if (item.getId() == id) {
				return item;
			}
		}
		return null;
	}

	/** Adds an unnamed item without time sets at the end, with an id one above the highest. */
	public ScheduleItem createSchedulerItem() throws CommandException {
		synchronized (sm) {
			String ids = sm.getStringSetting("ITEMS", NS);
			int id = 1;
			for (ScheduleItem item : getItems()) {
				id = Math.max(id, item.getId() + 1);
			}
			ScheduleItem item = new ScheduleItem(sm, id);
			item.save();
			sm.setStringSetting(NS, "ITEMS", ids == null || ids.length() == 0 ? String.valueOf(id) : ids + "," + id);
			return item;
		}
	}

	public void removeLastItem() throws CommandException {
		synchronized (sm) {
			String ids = sm.getStringSetting("ITEMS", NS);
			if (ids == null || ids.length() == 0) {
				throw new CommandException("N No schedule item to remove");
			}
			int last = ids.lastIndexOf(',');
			sm.setStringSetting(NS, "ITEMS", last < 0 ? "" : ids.substring(0, last));
		}
	}
}
