/* Stand-in for the queue server client library: the buttons and groups, from the settings store. */
package com.raltarel.queue;

import com.raltarel.button.Button;
import com.raltarel.group.Group;
import com.raltarel.settings.SettingsManager;

public class QueueManager {

	private final SettingsManager sm;

	public QueueManager(SettingsManager sm) {
		this.sm = sm;
	}

	public Button[] getButtons() {
		return new Button[0];
	}

	public Group[] getGroups() {
		return new Group[0];
	}
}
