/*
 * Builds a list of lightweight buttons from the BUTTON / NAME string list in the settings, and
 * iterates over them. Each button knows only its name and its number. No queue data is read.
 */
package com.raltarel.web.beans.button;

import com.raltarel.ConnectionContext;
import com.raltarel.button.Button;
import com.raltarel.connection.CommandException;
import com.raltarel.queue.TicketDataHandler;
import com.raltarel.scripting.ScriptException;
import com.raltarel.settings.SettingsManager;
import com.raltarel.tickets.SimpleTicket;
import com.raltarel.tickets.Ticket;

import java.util.Iterator;

public class SimpleButtonList implements Iterator {

	private int currentIndex = 0;
	private SettingsManager sm;
	private Button button[];
	
	public SimpleButtonList()
	{
		try {
			sm = ConnectionContext.getQWinFactory().getSettingsManager();
			String[] names = sm.getStringList("BUTTON", "NAME");
			// If the settings lookup throws, the exception is swallowed and button stays null, so
			// hasNext returns false.
			button = new Button[names.length];
			for (int i = 0; i < names.length; i++) {
				// Numbers start at 1; the third name, at i = 2, gets button number 3.
				button[i] = new ButtonImpl(names[i], i+ 1);
			}		
		} catch (Exception e) {
		}
	}


	/**
	 * Holds only a name and a number. Counts and wait times return 0, the letter is null,
	 * getTickets() returns an empty array, and the other ticket methods do nothing.
	 */
	class ButtonImpl implements Button {
		
		private String name;
		private int number;
		ButtonImpl(String name,  int number) {
			this.name = name;
			this.number = number;
		}
		public String getButtonName() {
			return name;
		}

		public int getButtonNumber() {
			return number;
		}

		public int getTicketCount() {
			return 0;
		}

		public String getButtonLetter() {
			return null;
		}

		public int getRealWaitingTime() {
			return 0;
		}

		public int getEstematedWaitingTime() {
			return 0;
		}

		public int memberOf() {
			return 0;
		}

		public void putTicketFirst(SimpleTicket t) throws ScriptException , CommandException {
		}

		public void putTicketLast(SimpleTicket t) throws ScriptException , CommandException {

		}

		public void putTicketSorted(SimpleTicket t) throws ScriptException , CommandException {

		}

		public void removeTicket(SimpleTicket t, int workstation) throws ScriptException , CommandException {

		}

		public void getTickets(String params[], TicketDataHandler cdh) throws ScriptException , CommandException {

		}

		public void getTickets(String params[], TicketDataHandler cdh, int max) throws ScriptException , CommandException {

		}

		public Ticket[] getTickets() throws ScriptException , CommandException {
			return new Ticket[0];
		}
		
	}
	
	public boolean hasNext() {
		return (button != null && currentIndex < button.length);
	}

	/**
	 * Like other lists here, this relies on hasNext having returned true first.
	 */
	public Object next() {
		return button[currentIndex++];
	}

	public void remove() {
	}


}
