/* Stand-in for the queue server client library: a ticket to be put in a queue. */
package com.raltarel.tickets;

public class SimpleTicket extends Ticket {
}
