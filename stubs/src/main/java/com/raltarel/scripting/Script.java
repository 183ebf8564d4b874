/* Stand-in for the queue server client library: a script compiled by the stand-in script engine. */
package com.raltarel.scripting;

public class Script {

	private final String name;
	private final String source;

	Script(String name, String source) {
		this.name = name;
		this.source = source;
	}

	public String execute() throws ScriptException {
		return "";
	}
}
