/* Stand-in for the queue server client library: a matter code id that another matter code has. */
package com.raltarel.workstation.mattercode;

public class MattercodeIdAlreadyExistsException extends Exception {

	public MattercodeIdAlreadyExistsException(String message) {
		super(message);
	}
}
