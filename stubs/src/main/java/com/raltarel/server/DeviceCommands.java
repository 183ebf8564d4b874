/* Stand-in for the queue server: the device commands (button presets, reset, id test, fonts; no device is driven). */
package com.raltarel.server;

import com.raltarel.connection.CommandException;
import com.raltarel.network.Session;

class DeviceCommands {

	static String answer(Session session, String command) throws CommandException {
		throw new CommandException("N Unknown command " + command);
	}
}
