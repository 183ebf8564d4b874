/* Stand-in for the queue server client library: keeps the open sessions of this process. */
package com.raltarel.network;

import java.util.HashMap;
import java.util.Map;

public class SessionFactory {

	private static final SessionFactory instance = new SessionFactory();
	private final Map sessions = new HashMap();
	private int next = 1;

	public static SessionFactory getInstance() {
		return instance;
	}

	public Session createSession() {
		return createSession(1);
	}

	public synchronized Session createSession(int slot) {
		Session s = new Session(String.format("%06X", next++), slot);
		sessions.put(s.getSessionID(), s);
		return s;
	}

	/** Returns the open session with this id, or null when it is closed or unknown. */
	public synchronized Session getSession(String id) {
		return (Session) sessions.get(id);
	}

	/** Takes over a session that another client opened. */
	public Session hijackSession(String id) {
		return getSession(id);
	}

	public synchronized void closeSession(Session s) {
		sessions.remove(s.getSessionID());
		s.close();
	}
}
