/* Stand-in for the queue server client library: the per-thread connection context. */
package com.raltarel;

import com.raltarel.QwinFactory.QWinFactory;
import com.raltarel.network.Connection;
import com.raltarel.network.Session;

import java.util.Locale;

public class ConnectionContext {

	private static final ThreadLocal session = new ThreadLocal();
	private static final ThreadLocal connection = new ThreadLocal();
	private static final ThreadLocal factory = new ThreadLocal();
	private static final ThreadLocal locale = new ThreadLocal();

	public static Session getSession() {
		return (Session) session.get();
	}

	public static void setSession(Session s) {
		session.set(s);
	}

	public static Connection getConnection() {
		return (Connection) connection.get();
	}

	public static void setConnection(Connection c) {
		connection.set(c);
	}

	public static QWinFactory getQWinFactory() {
		return (QWinFactory) factory.get();
	}

	public static void setQWinFactory(QWinFactory f) {
		factory.set(f);
	}

	public static Locale getLocale() {
		Locale l = (Locale) locale.get();
		return l == null ? Locale.getDefault() : l;
	}

	public static void setLocale(Locale l) {
		locale.set(l);
	}
}
