/* Stand-in for the queue server client library: a session's connection to the in-process server stand-in. */
package com.raltarel.network;

import com.raltarel.connection.CommandException;
import com.raltarel.server.Server;

public class Connection extends com.raltarel.connection.Connection {

	private final Session session;
	private boolean open = true;

	Connection(Session session) {
		this.session = session;
	}

	public Session getSession() {
		return session;
	}

	public String getStringCommandAnswer(String command) throws CommandException {
		if (!open) {
			if (command.equals("VERSION")) {
				return "N Connection closed";
			}
			throw new CommandException("Connection closed");
		}
		return Server.answer(session, command);
	}

	void close() {
		open = false;
	}
}
