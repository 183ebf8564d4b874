package com.raltarel.web.staff;

import com.raltarel.connection.CommandException;
import com.raltarel.network.Connection;

/**
 * Represents a thread that waits for a given delay and then sends a SYNC
 * command over a connection.
 */
public class SyncThread extends Thread {

  /** Connection to send the sync command over. */
  private Connection conn;

  /** How long to wait before firing sync command. */
  private long delay;

  /**
   * Instantiates a new sync thread.
   * 
   * @param conn the connection to send the sync command over
   * @param delay number of milliseconds to wait
   */
  public SyncThread(Connection conn, long delay) {
    // The connection is kept from construction, so the sync goes over it and not over whatever is
    // current once the delay ends.
    this.conn = conn;
    this.delay = delay;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Runnable#run()
   */
  @Override
  public void run() {
    // Runs once: it waits delay ms, then sends "PSW SYNC". Failures are printed and not rethrown,
    // so a failed sync just ends the thread.
    try {
      Thread.sleep(delay);
    } catch (InterruptedException e) {

      // An interrupted wait still goes on to sync.

    }
    try {
      conn.getStringCommandAnswer("PSW SYNC");
    } catch (CommandException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
