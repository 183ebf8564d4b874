/*
 * Stand-in for the queue server: the device commands (button presets, reset, id test, fonts; no device is driven).
 * What each command asked is recorded in the server's settings, namespace DEVICE (and FONT/UPLOADED), and
 * written to the server's log.
 */
package com.raltarel.server;

import com.raltarel.connection.CommandException;
import com.raltarel.network.Session;
import com.raltarel.settings.SettingsManager;

import java.io.File;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class DeviceCommands {

	private static final Log log = LogFactory.getLog(DeviceCommands.class);

	static String answer(Session session, String command) throws CommandException {
		SettingsManager sm = SettingsManager.getInstance();
		String[] args = command.split(" ");
		String answer;
		try {
			if (args[0].equals("PRESET") && args.length == 4) {
				answer = preset(sm, Integer.parseInt(args[1]), Integer.parseInt(args[2]), Integer.parseInt(args[3]));
			} else if (command.equals("RESET")) {
				String resets = sm.getStringSetting("RESETS", "DEVICE");
				sm.setStringSetting("DEVICE", "RESETS", String.valueOf(resets == null ? 1 : Integer.parseInt(resets) + 1));
				sm.setStringSetting("DEVICE", "LASTRESET", new Date().toString());
				answer = "Y Ok";
			} else if (args[0].equals("IDTEST") && args.length == 2) {
				int seconds = Integer.parseInt(args[1]);
				if (seconds < 1) {
					answer = "N Invalid time " + seconds;
				} else {
					sm.setStringSetting("DEVICE", "IDTEST", seconds + " s from " + new Date());
					answer = "Y Ok";
				}
			} else if (command.equals("FONT UPLOAD")) {
				String file = sm.getStringSetting("FILE", "FONT");
				if (file == null || !new File(file).isFile()) {
					answer = "N No font file " + file;
				} else {
					sm.setStringSetting("FONT", "UPLOADED", file + " (" + new File(file).length() + " bytes) at " + new Date());
					answer = "Y Ok";
				}
			} else {
				throw new CommandException("N Unknown command " + command);
			}
		} catch (NumberFormatException e) {
			answer = "N Invalid number in " + command;
		}
		log.info(command + " -> " + answer);
		return answer;
	}

	/** Presets the ticket numbers of a button (counted from 1 in BUTTON/NAME) to the range start-end. */
	private static String preset(SettingsManager sm, int button, int start, int end) {
		int buttons = sm.getStringList("BUTTON", "NAME").length;
		if (button < 1 || button > buttons) {
			return "N No button " + button;
		}
		if (start > end) {
			return "N Start after end";
		}
		sm.setStringSetting("DEVICE", "PRESET" + button, start + "," + end);
		sm.setStringSetting("DEVICE", "PRESET", String.valueOf(button));
		return "Y Ok";
	}
}
