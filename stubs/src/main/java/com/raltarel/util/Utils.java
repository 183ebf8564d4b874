/* Stand-in for the queue server client library: server commands for the devices (sent to the server stand-in). */
package com.raltarel.util;

import com.raltarel.connection.CommandException;
import com.raltarel.connection.Connection;

public class Utils {

	public static void presetButton(Connection conn, int button, int start, int end) throws CommandException {
		conn.getStringCommandAnswer("PRESET " + button + " " + start + " " + end);
	}

	public static void resetSystem(Connection conn) throws CommandException {
		conn.getStringCommandAnswer("RESET");
	}

	public static void runIdTest(Connection conn, int seconds) throws CommandException {
		conn.getStringCommandAnswer("IDTEST " + seconds);
	}

	/** Returns true when the server took the font. */
	public static boolean uploadFont(Connection conn) throws CommandException {
		return conn.getStringCommandAnswer("FONT UPLOAD").startsWith("Y");
	}
}
