/*
 * Stand-in for the queue server client library: the priorities, kept in the settings store. PRIORITY/NAME
 * lists their names; a priority's number is its place in that list counted from 1 (see Priority for the rest).
 */
package com.raltarel.priority;

import com.raltarel.settings.SettingsManager;

public class PriorityManager {

	private final SettingsManager sm;

	public PriorityManager(SettingsManager sm) {
		this.sm = sm;
	}

	/** Loads every priority afresh from the store. */
	public Priority[] getPriorities() throws PriorityLoadException {
		String[] names = sm.getStringList(Priority.NS, "NAME");
		Priority[] ps = new Priority[names.length];
		for (int i = 0; i < names.length; i++) {
			ps[i] = new Priority(sm, i + 1, names[i]);
		}
		return ps;
	}
}
