/* Stand-in for the queue server client library: the radio units (a plain stand-in: no radio is driven). */
package com.raltarel.hardware.wireless;

import com.raltarel.connection.Connection;

public class WirelessManager {

	private final Connection conn;

	public WirelessManager(Connection conn) {
		this.conn = conn;
	}

	/** Returns the serial of the unit learnt for id, or null when none came before the timeout. */
	public String learn(int id, long timeout) throws Exception {
		String ans = conn.getStringCommandAnswer("WIRELESS LEARN " + id + " " + timeout);
		return ans.startsWith("Y ") ? ans.substring(2) : null;
	}
}
