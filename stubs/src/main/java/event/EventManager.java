/* Stand-in for the queue server's event library: receives events as UDP datagrams on loopback. */
package event;

import java.util.Properties;

public class EventManager {

	public EventManager(Properties props) {
	}

	public void addQWinEventListener(QWinEventListener l) {
	}

	public void shutdown() {
	}
}
