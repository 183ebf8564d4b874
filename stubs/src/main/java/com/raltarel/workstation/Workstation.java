/* Stand-in for the queue server: a workstation and the priority it serves. */
package com.raltarel.workstation;

import com.raltarel.connection.CommandException;
import com.raltarel.scripting.ScriptException;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one Workstation per number in a static map, created on first get; setPriority only stores
 * the value.
 */
public class Workstation {

	private static final Map workstations = new HashMap();
	private final int number;
	private int priority;

	private Workstation(int number) {
		this.number = number;
	}

	public static synchronized Workstation get(int number) {
		Workstation ws = (Workstation) workstations.get(new Integer(number));
		if (ws == null) {
			ws = new Workstation(number);
			workstations.put(new Integer(number), ws);
		}
		return ws;
	}

	public int getNumber() {
		return number;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) throws CommandException, ScriptException {
		this.priority = priority;
	}
}
