/* Stand-in for the queue server client library: a ticket in a queue (no queue is kept by the stand-in). */
package com.raltarel.tickets;

public class Ticket {
}
