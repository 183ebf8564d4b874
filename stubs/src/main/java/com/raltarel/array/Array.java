/* Stand-in for the queue server client library: a slice of the server's script array. */
package com.raltarel.array;

import com.raltarel.scripting.ScriptManager;

public class Array {

	public Array(ScriptManager sm, int start, int length) {
	}

	public String getIndex(int index) {
		return "";
	}
}
