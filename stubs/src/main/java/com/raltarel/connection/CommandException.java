/* Stand-in for the queue server client library: a command the server could not answer. */
package com.raltarel.connection;

public class CommandException extends Exception {

	public CommandException(String message) {
		super(message);
	}
}
