package com.raltarel.web;

import com.raltarel.network.SessionFactory;

/**
 * Static helper with no state of its own; it only delegates.
 */
public class ConnectionUtils {

	/**
	 * Get the session factory object.
	 * @return session factory
	 */
	public static SessionFactory getSessionFactory() {
		return SessionFactory.getInstance();
	}
}
