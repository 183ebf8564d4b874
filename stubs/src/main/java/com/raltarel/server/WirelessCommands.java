/* Stand-in for the queue server: the WIRELESS commands (radio units; no radio is driven). */
package com.raltarel.server;

import com.raltarel.connection.CommandException;
import com.raltarel.network.Session;

class WirelessCommands {

	static String answer(Session session, String command) throws CommandException {
		throw new CommandException("N Unknown command " + command);
	}
}
