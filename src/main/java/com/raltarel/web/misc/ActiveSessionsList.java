/*
 * Keeps one static, synchronized list of HTTP sessions for the whole application;
 * HttpSessionListenerImpl2 adds each created session and removes each destroyed one.
 */
package com.raltarel.web.misc;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpSession;

public class ActiveSessionsList {
	
	private static List sessions = Collections.synchronizedList(new LinkedList());
	
	public static void add(HttpSession s) {
		sessions.add(s);		
	}

	public static void remove(HttpSession s) {
		sessions.remove(s);
	}
	
	public static List getSessions() {
		return sessions;
	}
}
