/* Stand-in for the queue server client library: creates and ends scripts of the stand-in script engine (see Script). */
package com.raltarel.scripting;

import com.raltarel.connection.CommandException;
import com.raltarel.settings.SettingsManager;

public class ScriptManager {

	private final SettingsManager sm;

	public ScriptManager(SettingsManager sm) {
		this.sm = sm;
	}

	public Script createScript(String name, String source) throws ScriptException, CommandException {
		return new Script(sm, source);
	}

	public void killScript(Script script) throws CommandException {
	}
}
