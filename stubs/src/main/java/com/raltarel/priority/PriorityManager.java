/* Stand-in for the queue server client library: the priorities, kept in the settings store. */
package com.raltarel.priority;

import com.raltarel.settings.SettingsManager;

public class PriorityManager {

	private final SettingsManager sm;

	public PriorityManager(SettingsManager sm) {
		this.sm = sm;
	}

	public Priority[] getPriorities() throws PriorityLoadException {
		return new Priority[0];
	}
}
