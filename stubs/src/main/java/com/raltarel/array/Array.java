/*
 * Stand-in for the queue server client library: a slice of the server's script array. The stand-in keeps the
 * array as the server value ARRAY (setting SERVER/ARRAY, comma-separated) and reads it through a script; an
 * index past its end is an empty entry.
 */
package com.raltarel.array;

import com.raltarel.connection.CommandException;
import com.raltarel.scripting.Script;
import com.raltarel.scripting.ScriptException;
import com.raltarel.scripting.ScriptManager;

public class Array {

	private final int start;
	private final String[] values;

	public Array(ScriptManager sm, int start, int length) throws ScriptException, CommandException {
		this.start = start;
		this.values = new String[length];
		Script s = sm.createScript("", "ARRAY");
		String[] all = s.execute().split(",", -1);
		sm.killScript(s);
		for (int i = 0; i < length; i++) {
			values[i] = start + i < all.length ? all[start + i] : "";
		}
	}

	/** Returns the entry at index, counted from the start of the server array. */
	public String getIndex(int index) {
		return values[index - start];
	}
}
