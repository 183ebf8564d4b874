/* Stand-in for the queue server client library: a staff change the database refused. */
package com.raltarel.staff;

public class StaffException extends Exception {

	public StaffException(String message) {
		super(message);
	}
}
