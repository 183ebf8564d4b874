/* Stand-in for the queue server client library: keeps the open sessions of this process. */
package com.raltarel.network;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class SessionFactory {

	private static final SessionFactory instance = new SessionFactory();
	private final Map sessions = new HashMap();
	private final SecureRandom random = new SecureRandom();

	public static SessionFactory getInstance() {
		return instance;
	}

	public Session createSession() {
		return createSession(1);
	}

	public synchronized Session createSession(int slot) {
		String id;
		do {
			id = String.format("%016X", random.nextLong());
		} while (sessions.containsKey(id));
		Session s = new Session(id, slot);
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
