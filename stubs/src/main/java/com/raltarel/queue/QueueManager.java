/*
 * Stand-in for the queue server client library: the buttons and groups, from the settings store. BUTTON/NAME
 * and GROUP/NAME list their names; a button's or group's number is its place in the list counted from 1.
 */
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
		String[] names = sm.getStringList("BUTTON", "NAME");
		Button[] buttons = new Button[names.length];
		for (int i = 0; i < names.length; i++) {
			buttons[i] = new NamedButton(i + 1, names[i]);
		}
		return buttons;
	}

	public Group[] getGroups() {
		String[] names = sm.getStringList("GROUP", "NAME");
		Group[] groups = new Group[names.length];
		for (int i = 0; i < names.length; i++) {
			groups[i] = new Group(i + 1, names[i]);
		}
		return groups;
	}

	private static class NamedButton implements Button {

		private final int number;
		private final String name;

		NamedButton(int number, String name) {
			this.number = number;
			this.name = name;
		}

		public String getButtonName() {
			return name;
		}

		public int getButtonNumber() {
			return number;
		}
	}
}
