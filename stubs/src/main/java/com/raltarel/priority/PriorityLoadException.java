/* Stand-in for the queue server client library: a priority that could not be loaded. */
package com.raltarel.priority;

public class PriorityLoadException extends Exception {

	public PriorityLoadException(String message) {
		super(message);
	}
}
