/* Stand-in for the queue server client library: one signed-in (or not yet signed-in) client session. */
package com.raltarel.network;

import com.raltarel.QwinFactory.QWinFactory;
import com.raltarel.staff.direct2.Member;
import com.raltarel.staff.direct2.StaffDAO;

public class Session {

	private final String sessionID;
	private final int slot;
	private final Connection connection;
	private final QWinFactory factory;
	private User user;

	Session(String sessionID, int slot) {
		this.sessionID = sessionID;
		this.slot = slot;
		this.connection = new Connection(this);
		this.factory = new QWinFactory(connection);
	}

	public String getSessionID() {
		return sessionID;
	}

	public int getSlot() {
		return slot;
	}

	public Connection getConnection() {
		return connection;
	}

	public QWinFactory getQWinFactory() {
		return factory;
	}

	public User getUser() {
		return user;
	}

	/** Checks the staff member's logon name and password in the database. */
	public void login(String username, String password) throws LoginException {
		Member m;
		try {
			m = new StaffDAO().getMember(username);
		} catch (Exception e) {
			throw new LoginException(e.getMessage(), LoginException.INVALID_USER);
		}
		if (m == null || !String.valueOf(password).equals(m.getPassword() == null ? "" : m.getPassword())) {
			throw new LoginException("Invalid logon name or password", LoginException.INVALID_USER);
		}
		if (m.getMustChangePassword() != 0) {
			throw new LoginException("Password expired", LoginException.PASSWORD_EXPIRED);
		}
		User u = new User();
		u.setUsername(username);
		try {
			u.loadPolicies(m);
		} catch (Exception e) {
			throw new LoginException(e.getMessage(), LoginException.INVALID_USER);
		}
		user = u;
	}

	void close() {
		connection.close();
	}
}
