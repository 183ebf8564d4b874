package com.raltarel.web.beans;

import com.raltarel.ConnectionContext;
import com.raltarel.connection.CommandException;
import com.raltarel.scripting.ScriptException;
import com.raltarel.scripting.ScriptManager;

import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * This is a list of program codes.
 *
 */
public class ScriptCodes implements Iterator {

	/**
	 * The codes are static: after the first successful load, every instance shares them and they
	 * are never refreshed.
	 */
	private static volatile String codes[];
	private int index = 0;

	/**
	 * Create program code list.
	 */
	public ScriptCodes() {
		// If the script fails, codes stays null, so the next construction tries again and
		// hasNext() returns false.
		if (codes == null) {
			ScriptManager sm = ConnectionContext.getQWinFactory().getScriptManager();
			try {
				String strCodes = sm.createScript("PROG_CODES", "PROG_CODES").execute();
				// Codes are separated by spaces; "A B C" gives three entries.
				StringTokenizer tok = new StringTokenizer(strCodes, " ");
				// Filled before it is shared, so another request never sees empty entries.
				String[] list = new String[tok.countTokens()];
				// This local index hides the field, which stays at 0.
				int index = 0;
				while (tok.hasMoreTokens()) {
					list[index++] = tok.nextToken();
				}
				codes = list;
			} catch (ScriptException e) {
			} catch (CommandException e) {
			}
	    }
	}

	/**
	 * The list has more elements.
	 */
	public boolean hasNext() {
		return codes != null && index < codes.length;
	}

	/**
	 * Get next string.
	 */
	public Object next() {
		return codes[index++];
	}

	/**
	 * Not implemented.
	 */
	public void remove() {}
}
