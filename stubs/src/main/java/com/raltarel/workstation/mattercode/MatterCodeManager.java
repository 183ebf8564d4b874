/* Stand-in for the queue server client library: the matter codes, kept in the settings store. */
package com.raltarel.workstation.mattercode;

import com.raltarel.connection.CommandException;
import com.raltarel.scripting.ScriptManager;
import com.raltarel.settings.SettingsManager;

public class MatterCodeManager {

	private final SettingsManager sm;

	public MatterCodeManager(SettingsManager sm) {
		this.sm = sm;
	}

	public Matter[] getMatterCodes(ScriptManager scm) throws CommandException {
		return new Matter[0];
	}

	public Matter createMatter(ScriptManager scm) throws CommandException {
		return new Matter(0);
	}

	public void save(ScriptManager scm, Matter matter, boolean create) throws CommandException, MattercodeIdAlreadyExistsException {
	}

	public void removeMatter(ScriptManager scm, int lineId) throws CommandException {
	}
}
