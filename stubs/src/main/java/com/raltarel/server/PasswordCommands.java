/* Stand-in for the queue server: the PSW commands (fields separated by ETX). */
package com.raltarel.server;

import com.raltarel.connection.CommandException;
import com.raltarel.network.Session;

class PasswordCommands {

	static String answer(Session session, String command) throws CommandException {
		if (command.equals("SYNC")) {
			return "Y Ok";
		}
		throw new CommandException("N Unknown command PSW " + command);
	}
}
