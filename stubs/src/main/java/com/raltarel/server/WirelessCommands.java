/*
 * Stand-in for the queue server: the WIRELESS commands (radio units; no radio is driven). A few units are
 * seeded as waiting to be learnt; LEARN <id> <timeout> takes the next one for the id, or waits for one until
 * the timeout and answers "N".
 */
package com.raltarel.server;

import com.raltarel.connection.CommandException;
import com.raltarel.network.Session;

import java.util.LinkedList;

class WirelessCommands {

	/** Serials of the units waiting to be learnt. */
	private static final LinkedList waiting = new LinkedList();

	static {
		waiting.add("4A0012F3");
		waiting.add("4A0012F7");
		waiting.add("4A001305");
	}

	static String answer(Session session, String command) throws CommandException {
		String[] args = command.split(" ");
		if (args.length == 3 && args[0].equals("LEARN")) {
			int id;
			long timeout;
			try {
				id = Integer.parseInt(args[1]);
				timeout = Long.parseLong(args[2]);
			} catch (NumberFormatException e) {
				throw new CommandException("N Invalid arguments " + command);
			}
			return learn(id, timeout);
		}
		throw new CommandException("N Unknown command WIRELESS " + command);
	}

	private static String learn(int id, long timeout) {
		synchronized (waiting) {
			long end = System.currentTimeMillis() + timeout;
			while (waiting.isEmpty()) {
				long left = end - System.currentTimeMillis();
				if (left <= 0) {
					return "N Timeout";
				}
				try {
					waiting.wait(left);
				} catch (InterruptedException e) {
					return "N Interrupted";
				}
			}
			String serial = (String) waiting.removeFirst();
			return "Y " + serial;
		}
	}
}
