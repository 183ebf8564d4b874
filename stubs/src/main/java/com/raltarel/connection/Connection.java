/* Stand-in for the queue server client library: a command connection to the server. */
package com.raltarel.connection;

public abstract class Connection {

	/** Sends one command line and returns the server's answer line. */
	public abstract String getStringCommandAnswer(String command) throws CommandException;

	/** Sends a command whose fields may hold control characters (ETX separators). */
	public String getStringCommandAnswer(byte[] command) throws CommandException {
		return getStringCommandAnswer(new String(command));
	}

	public String getVersion() throws CommandException {
		return getStringCommandAnswer("VERSION");
	}
}
