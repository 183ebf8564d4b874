/*
 * Stand-in for the queue server's event library: receives events as UDP datagrams on loopback, at the port
 * eventserver.port.udp (when absent: the system property eventserver.port.udp, else 9000). One datagram is
 * one event, "event unit text" (e.g. "5 12 Ticket A012"); each listener's onEvent is called with it.
 */
package event;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class EventManager implements Runnable {

	private final List listeners = new ArrayList();
	private DatagramSocket socket;

	public EventManager(Properties props) {
		String port = props.getProperty("eventserver.port.udp", System.getProperty("eventserver.port.udp", "9000"));
		try {
			socket = new DatagramSocket(Integer.parseInt(port.trim()), InetAddress.getLoopbackAddress());
			Thread t = new Thread(this, "EventManager udp " + port);
			t.setDaemon(true);
			t.start();
		} catch (IOException e) {
			System.err.println("EventManager: cannot listen on udp port " + port + ": " + e);
		}
	}

	public synchronized void addQWinEventListener(QWinEventListener l) {
		listeners.add(l);
	}

	public void shutdown() {
		if (socket != null) {
			socket.close();
		}
	}

	public void run() {
		byte[] buf = new byte[2048];
		while (!socket.isClosed()) {
			DatagramPacket p = new DatagramPacket(buf, buf.length);
			try {
				socket.receive(p);
			} catch (IOException e) {
				return;
			}
			String[] f = new String(p.getData(), 0, p.getLength()).trim().split("\\s+", 3);
			try {
				int event = Integer.parseInt(f[0]);
				int unit = Integer.parseInt(f[1]);
				fire(event, unit, f.length > 2 ? f[2] : "");
			} catch (RuntimeException e) {
				System.err.println("EventManager: event not delivered: " + e);
			}
		}
	}

	private synchronized void fire(int event, int unit, String text) {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			((QWinEventListener) i.next()).onEvent(event, unit, text);
		}
	}
}
