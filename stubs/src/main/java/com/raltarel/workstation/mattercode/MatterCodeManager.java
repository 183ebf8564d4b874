/*
 * Stand-in for the queue server client library: the matter codes, kept in the settings store (namespace
 * MATTER: COUNT lines, LINE<n> = "id,time,name" for n from 0). A matter code's line id is its place in the list.
 */
package com.raltarel.workstation.mattercode;

import com.raltarel.connection.CommandException;
import com.raltarel.scripting.ScriptManager;
import com.raltarel.settings.SettingsManager;

public class MatterCodeManager {

	private static final String NS = "MATTER";

	private final SettingsManager sm;

	public MatterCodeManager(SettingsManager sm) {
		this.sm = sm;
	}

	public Matter[] getMatterCodes(ScriptManager scm) throws CommandException {
		synchronized (sm) {
			String count = sm.getStringSetting("COUNT", NS);
			Matter[] matters = new Matter[count == null ? 0 : Integer.parseInt(count)];
			for (int i = 0; i < matters.length; i++) {
				String[] v = sm.getStringSetting("LINE" + i, NS).split(",", 3);
				matters[i] = new Matter(i);
				matters[i].setId(Integer.parseInt(v[0]));
				matters[i].setTime(Integer.parseInt(v[1]));
				matters[i].setName(v[2]);
			}
			return matters;
		}
	}

	/** Adds an unnamed matter code at the end with an id one above the highest. */
	public Matter createMatter(ScriptManager scm) throws CommandException {
		synchronized (sm) {
			Matter[] matters = getMatterCodes(scm);
			Matter matter = new Matter(matters.length);
			int id = 1;
			for (int i = 0; i < matters.length; i++) {
				id = Math.max(id, matters[i].getId() + 1);
			}
			matter.setId(id);
			write(matters.length, matter);
			sm.setStringSetting(NS, "COUNT", String.valueOf(matters.length + 1));
			return matter;
		}
	}

	/**
	 * Writes the matter code on its line, or with create on a new last line. An id that another matter
	 * code has is refused and nothing changes.
	 */
	public void save(ScriptManager scm, Matter matter, boolean create) throws CommandException, MattercodeIdAlreadyExistsException {
		synchronized (sm) {
			Matter[] matters = getMatterCodes(scm);
			for (int i = 0; i < matters.length; i++) {
				if ((create || i != matter.getLineId()) && matters[i].getId() == matter.getId()) {
					throw new MattercodeIdAlreadyExistsException("Id " + matter.getId() + " is used by " + matters[i].getName());
				}
			}
			if (create) {
				write(matters.length, matter);
				sm.setStringSetting(NS, "COUNT", String.valueOf(matters.length + 1));
			} else {
				checkLine(matters, matter.getLineId());
				write(matter.getLineId(), matter);
			}
		}
	}

	/** Removes the line; the lines after it move up one. */
	public void removeMatter(ScriptManager scm, int lineId) throws CommandException {
		synchronized (sm) {
			Matter[] matters = getMatterCodes(scm);
			checkLine(matters, lineId);
			for (int i = lineId + 1; i < matters.length; i++) {
				write(i - 1, matters[i]);
			}
			sm.setStringSetting(NS, "COUNT", String.valueOf(matters.length - 1));
		}
	}

	private void checkLine(Matter[] matters, int lineId) throws CommandException {
		if (lineId < 0 || lineId >= matters.length) {
			throw new CommandException("N No matter code on line " + lineId);
		}
	}

	private void write(int line, Matter matter) {
		String name = matter.getName() == null ? "" : matter.getName();
		sm.setStringSetting(NS, "LINE" + line, matter.getId() + "," + matter.getTime() + "," + name);
	}
}
