/* Stand-in for the queue server client library: server commands for the devices (sent to the server stand-in). */
package com.raltarel.util;

import com.raltarel.connection.CommandException;
import com.raltarel.connection.Connection;

public class Utils {

	/** Sends the command; an answer other than "Y ..." is a CommandException. */
	private static String send(Connection conn, String command) throws CommandException {
		String answer = conn.getStringCommandAnswer(command);
		if (!answer.startsWith("Y")) {
			throw new CommandException(answer);
		}
		return answer;
	}

	public static void presetButton(Connection conn, int button, int start, int end) throws CommandException {
		send(conn, "PRESET " + button + " " + start + " " + end);
	}

	public static void resetSystem(Connection conn) throws CommandException {
		send(conn, "RESET");
	}

	public static void runIdTest(Connection conn, int seconds) throws CommandException {
		send(conn, "IDTEST " + seconds);
	}

	/** Returns true when the server took the font. */
	public static boolean uploadFont(Connection conn) throws CommandException {
		return conn.getStringCommandAnswer("FONT UPLOAD").startsWith("Y");
	}
}
