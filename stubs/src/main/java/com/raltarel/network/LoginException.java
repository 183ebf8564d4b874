/* Stand-in for the queue server client library: a refused sign-in and its error code. */
package com.raltarel.network;

public class LoginException extends Exception {

	/** Wrong logon name or password. */
	public static final int INVALID_USER = 1;
	/** The member must change the password before signing in. */
	public static final int PASSWORD_EXPIRED = 6;

	private final int errorCode;

	public LoginException(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
