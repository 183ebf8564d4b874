package com.raltarel.web.staff;

import com.raltarel.ConnectionContext;

public class Utils {

	/**
	 * Will send a sync command over the current connection in
	 * <code>delay</code> milliseconds.
	 * 
	 * @param delay - delay in milliseconds
	 */
	public static void syncLater(long delay) {
		// The connection is fetched here on the calling thread, so the delayed sync uses the
		// caller's connection.
		new SyncThread(ConnectionContext.getConnection(), delay).start();
	}
}
