/* Stand-in for the queue server: the STAT commands (statistics files). */
package com.raltarel.server;

import com.raltarel.connection.CommandException;
import com.raltarel.network.Session;

class StatCommands {

	static String answer(Session session, String command) throws CommandException {
		throw new CommandException("N Unknown command " + command);
	}
}
