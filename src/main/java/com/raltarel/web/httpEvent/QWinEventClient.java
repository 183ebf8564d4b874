package com.raltarel.web.httpEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;

import org.directwebremoting.ScriptBuffer;
import org.directwebremoting.ScriptSession;
import org.directwebremoting.ServerContext;
import org.directwebremoting.ServerContextFactory;
import org.directwebremoting.WebContext;
import org.directwebremoting.WebContextFactory;

/**
 * This class is responsible for sending the QWin events to the clients.
 * Clients subscribe to events through waitForEventTrig().
 */
public class QWinEventClient  {

	/**
	 * Set the events you want to listen on in the current session
	 * @param events list of events separated with '.' (ex: 5.6.8)
	 */
	public void waitForEventTrig(String events) {
		ArrayList subscribedEvents = new ArrayList();
		StringTokenizer st = new StringTokenizer(events,".");

		//Create event array
		while (st.hasMoreTokens()) {
			subscribedEvents.add(Integer.valueOf(st.nextToken()));
		}

		//Get session
		WebContext wctx = WebContextFactory.get();
		ScriptSession scriptSession = wctx.getScriptSession();

		scriptSession.setAttribute("subscribedEvents", subscribedEvents);
	}

	
	/**
	 * Cancel all event listeners for the current session
	 */
	public void cancel() {
		//Get session
		WebContext wctx = WebContextFactory.get();
		ScriptSession scriptSession = wctx.getScriptSession();

		scriptSession.removeAttribute("subscribedEvents");
	}

	
	/**
	 * Method that is called on a QWin event to fire it to the subscribed clients
	 */
	public static synchronized void onEvent(ServletContext sc, int event, int unit,String string) {
		ServerContext sctx = ServerContextFactory.get(sc);
		Collection sessions = sctx.getAllScriptSessions();

		ScriptBuffer script = new ScriptBuffer();
		script.appendScript("qwin_event.trig(").appendData(event).appendScript(",")
		      .appendData(unit).appendScript(",").appendData(string).appendScript(");");
		Iterator it = sessions.iterator();
		while (it.hasNext()) {
			ScriptSession session = (ScriptSession)it.next();
			ArrayList subscribedEvents = (ArrayList)session.getAttribute("subscribedEvents");
			if (subscribedEvents != null) {
				if (subscribedEvents.contains(event)) { 
					session.addScript(script);
				}				
			}
		}
	}
	
	/**
	 * Do watchdog
	 *
	 */
	public static synchronized void watchdog(ServletContext sc,int time) {
		ServerContext sctx = ServerContextFactory.get(sc);
		Collection sessions = sctx.getAllScriptSessions();

		ScriptBuffer script = new ScriptBuffer();
		script.appendScript("qwin_event.watchdog(").appendData(time).appendScript(");");
		Iterator it = sessions.iterator();
		while (it.hasNext()) {
			ScriptSession session = (ScriptSession)it.next();
			ArrayList subscribedEvents = (ArrayList)session.getAttribute("subscribedEvents");
			if (subscribedEvents != null) {
				session.addScript(script);
			}
		}
	}    
}
