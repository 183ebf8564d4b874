/* Stand-in for the queue server client library: a script that does not parse or run. */
package com.raltarel.scripting;

public class ScriptException extends Exception {

	private final int position;

	public ScriptException(String message, int position) {
		super(message);
		this.position = position;
	}

	public int getPosition() {
		return position;
	}
}
