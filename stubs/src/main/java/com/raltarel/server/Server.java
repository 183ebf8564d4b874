/*
 * Stand-in for the queue server: answers the commands a connection sends, from the state the stand-in keeps.
 * It drives no printers, displays or terminals; each command's handler keeps what it was asked in memory.
 */
package com.raltarel.server;

import com.raltarel.connection.CommandException;
import com.raltarel.network.Session;

public class Server {

	public static final String VERSION = "Y QWin stand-in 1.0";

	public static String answer(Session session, String command) throws CommandException {
		if (command.equals("VERSION")) {
			return VERSION;
		}
		if (command.startsWith("PSW ")) {
			return PasswordCommands.answer(session, command.substring(4));
		}
		if (command.startsWith("STAT ")) {
			return StatCommands.answer(session, command.substring(5));
		}
		if (command.startsWith("WIRELESS ")) {
			return WirelessCommands.answer(session, command.substring(9));
		}
		if (command.startsWith("PRESET ") || command.equals("RESET") || command.startsWith("IDTEST ")
				|| command.startsWith("FONT ")) {
			return DeviceCommands.answer(session, command);
		}
		throw new CommandException("N Unknown command " + command);
	}
}
