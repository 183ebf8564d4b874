/*
 * Stand-in for the queue server client library: a schedule item and its time sets, kept in the settings
 * store under SCHEDULE/ITEM<id>.NAME, ITEM<id>.SETS (the time set ids) and ITEM<id>.SET<setid> (see TimeSet).
 */
package com.raltarel.schedule;

import com.raltarel.connection.CommandException;
import com.raltarel.settings.SettingsManager;

import java.util.ArrayList;
import java.util.List;

public class ScheduleItem {

	private final SettingsManager sm;
	private final int id;
	private String name = "";
	private List<TimeSet> timeSets = new ArrayList<TimeSet>();

	ScheduleItem(SettingsManager sm, int id) {
		this.sm = sm;
		this.id = id;
	}

	static ScheduleItem load(SettingsManager sm, int id) {
		ScheduleItem item = new ScheduleItem(sm, id);
		String name = sm.getStringSetting("ITEM" + id + ".NAME", Scheduler.NS);
		item.name = name == null ? "" : name;
		String[] sets = sm.getStringList(Scheduler.NS, "ITEM" + id + ".SETS");
		for (int i = 0; i < sets.length; i++) {
			int setId = Integer.parseInt(sets[i]);
			item.timeSets.add(TimeSet.read(setId, sm.getStringList(Scheduler.NS, "ITEM" + id + ".SET" + setId)));
		}
		return item;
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

	/** Returns null when the item has no time set with the id. */
	public TimeSet getTimeSet(int id) {
		for (TimeSet ts : timeSets) {
			if (ts.getId() == id) {
				return ts;
			}
		}
		return null;
	}

	/** Adds a time set with an id one above the item's highest; it is kept when the item is saved. */
	public TimeSet createTimeSet() {
		int setId = 1;
		for (TimeSet ts : timeSets) {
			setId = Math.max(setId, ts.getId() + 1);
		}
		TimeSet ts = new TimeSet(setId);
		timeSets.add(ts);
		return ts;
	}

	public void removeTimeSet(int id) {
		timeSets.remove(getTimeSet(id));
	}

	public void save() throws CommandException {
		synchronized (sm) {
			sm.setStringSetting(Scheduler.NS, "ITEM" + id + ".NAME", name == null ? "" : name);
			StringBuffer ids = new StringBuffer();
			for (TimeSet ts : timeSets) {
				ids.append(ids.length() > 0 ? "," : "").append(ts.getId());
				sm.setStringSetting(Scheduler.NS, "ITEM" + id + ".SET" + ts.getId(), ts.write());
			}
			sm.setStringSetting(Scheduler.NS, "ITEM" + id + ".SETS", ids.toString());
		}
	}
}
