/* Stand-in for the queue server client library: receives ticket data row by row. */
package com.raltarel.queue;

public interface TicketDataHandler {
}
