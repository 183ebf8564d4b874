/*
 * Bridges QWin events to browser script sessions: init builds EventManager properties, registers
 * this servlet as its listener, then schedules this same object on a Timer as a repeating
 * watchdog. EventManager calls onEvent, and the timer calls run; both hand the ServletContext to
 * QWinEventClient's static methods, which push script to subscribed sessions. Both read the config
 * field stored by init, so init must run before either. service does nothing, and destroy shuts
 * down the EventManager and cancels the timer.
 */
package com.raltarel.web.httpEvent;

import com.raltarel.ConnectionContext;
import com.raltarel.settings.SettingsManager;

import event.EventManager;
import event.QWinEventListener;

import java.io.IOException;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class HttpEventServer extends TimerTask implements Servlet, QWinEventListener {

	private EventManager eventManager = null;
	private int port;
	private ServletConfig config;
	private int watchdogTime = 60;
	private Timer timer = new Timer();

	public void init(ServletConfig servletConfig) throws ServletException {
		config = servletConfig;
		Properties props = new Properties();
		try {
			//Set settings from HOST 2 if they exists
			SettingsManager sm =ConnectionContext.getQWinFactory().getSettingsManager();
			// The HOST2 setting is read as a list split on ','. Element 2 becomes the UDP port,
			// and element 4 equal to "2" turns encryption on, so "a,b,5000,c,2" gives port 5000
			// with encryption. Any exception, such as fewer than five elements, is swallowed and
			// both properties stay unset.
			String[] host2 = sm.getStringSettingAsList("HOST", "HOST2",",");
			props.put("eventserver.port.udp",host2[2]);
			if (host2[4].equals("2")) {
				props.put("eventserver.encryption","true");
			} else {				
				props.put("eventserver.encryption","false");
			}
		} catch (Exception e) {
			//Ignore settings...
		}		
		props.put("eventserver.qwinip","localhost");
		props.put("eventserver.server","false");
		eventManager = new EventManager(props);
		eventManager.addQWinEventListener(this);
		
		//Get watchdog time from web.xml
		String time = config.getInitParameter("watchdogTime");
		if (time != null) {
			// The value is in seconds and is multiplied by 1000 for the timer, so "60" gives a
			// first run after 60000 ms and then one every 60000 ms. A non-numeric value throws
			// NumberFormatException out of init.
			watchdogTime = Integer.parseInt(time);
		}
		//Start watchdog thread
		timer.scheduleAtFixedRate(this,watchdogTime*1000, watchdogTime*1000);
	}

	public ServletConfig getServletConfig() {
		return config;
	}

	public void service(ServletRequest servletRequest,
			ServletResponse servletResponse) throws ServletException,
			IOException {
	}

	public String getServletInfo() {
		return null;
	}

	public void destroy() {
		eventManager.shutdown();
		timer.cancel();
	}

	public void onEvent(int event, int unit, String string) {
		ServletContext sc = getServletConfig().getServletContext();
		QWinEventClient.onEvent(sc,event,unit,string);
	}

	/**
	 * Do watchdog
	 */
	@Override
	public void run() {
		ServletContext sc = getServletConfig().getServletContext();
		QWinEventClient.watchdog(sc,watchdogTime);
	}
}
