/* Stand-in for the queue server's event library: receives the server's events. */
package event;

public interface QWinEventListener {

	void onEvent(int event, int unit, String text);
}
