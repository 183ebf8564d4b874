/* Stand-in for the queue server client library: a file the server does not have. */
package com.raltarel.io;

public class RemoteFileNotFoundException extends Exception {

	public RemoteFileNotFoundException(String message) {
		super(message);
	}
}
