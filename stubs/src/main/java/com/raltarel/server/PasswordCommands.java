/*
 * Stand-in for the queue server: the PSW commands (fields separated by ETX). SET2 and CHANGE2 take
 * logon name, old password and new password; the member's password is kept in the STAFF table. SET2 is
 * refused on a session whose member has not signed in; CHANGE2 checks the old password instead.
 */
package com.raltarel.server;

import com.raltarel.connection.CommandException;
import com.raltarel.network.Session;
import com.raltarel.staff.direct2.Member;
import com.raltarel.staff.direct2.StaffDAO;

class PasswordCommands {

	static final int MIN_LENGTH = 4;

	static String answer(Session session, String command) throws CommandException {
		if (command.equals("SYNC")) {
			return "Y Ok";
		}
		if (command.startsWith("SET2 ")) {
			if (session.getUser() == null) {
				return "N Not signed in";
			}
			return store(command.substring(5), false);
		}
		if (command.startsWith("CHANGE2 ")) {
			return store(command.substring(8), true);
		}
		throw new CommandException("N Unknown command PSW " + command);
	}

	/** A change checks the old password and clears "must change password"; a set (reset when empty) does not. */
	private static String store(String fields, boolean change) throws CommandException {
		String[] f = fields.split("\u0003", -1);
		if (f.length != 3) {
			return "N Bad format";
		}
		String username = f[0];
		String oldPassword = f[1];
		String newPassword = f[2];
		try {
			StaffDAO dao = new StaffDAO();
			Member m = dao.getMember(username);
			if (m == null) {
				return "N Unknown user";
			}
			String stored = m.getPassword() == null ? "" : m.getPassword();
			if (change && !oldPassword.equals(stored)) {
				return "N Invalid password";
			}
			if ((change || newPassword.length() > 0) && newPassword.length() < MIN_LENGTH) {
				return "N Psw too short";
			}
			if (newPassword.length() > 0 && newPassword.equals(stored)) {
				return "N No psw reuse";
			}
			if (newPassword.length() > 0 && newPassword.equalsIgnoreCase(username)) {
				return "N Psw and User same";
			}
			dao.savePassword(username, newPassword, change ? 0 : m.getMustChangePassword());
		} catch (java.sql.SQLException e) {
			throw new CommandException(e.getMessage());
		}
		return "Y Ok";
	}
}
