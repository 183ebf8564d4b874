/*
 * Signs a user in to the server, or takes over an existing server session when a session id is
 * given, then records the result in the HTTP session and in cookies. The setters must run before
 * doExecute, which reads the fields they fill. Touch-screen checks on the request choose the kind
 * of server session. SIGN_IN_KEYS is shared state: doExecute adds keys for the QMPASSWORD cookie
 * and LogoutAction removes them.
 */
package com.raltarel.web.security;

import com.raltarel.network.Connection;
import com.raltarel.network.LoginException;
import com.raltarel.network.Session;
import com.raltarel.web.ConnectionUtils;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

public class LoginAction extends ActionSupport {

    private static final String CONNECTION_STORAGE_KEY = "QWIN.CONNECTION";

    /** The random keys of the QMPASSWORD cookies, each with the user name and password it signs in with. */
    public static final Map SIGN_IN_KEYS = Collections.synchronizedMap(new HashMap());
    private static final SecureRandom RANDOM = new SecureRandom();

    private String username = "";
    private String password = "";
    private byte[] paramSessionID;
    private String page;
    private Connection conn;
    private String localeStr;
    private int errorCode;
    private int port = -1;
    private String host = null;
    private int encrypted = -1;
    private int version = -1;
    private String sessionId = null;

    private static final String PASSWORD_EXPIRED = "expired";
    private static final String PASSWORD_EXPIRING = "expiring";
    
    
    public void setPort(int port) {
        this.port = port;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setEncrypted(int encrypted) {
        this.encrypted = encrypted;
    }

    /**
     * Sets the username property.
     *
     * @param val The username to set
     */
    public void setUsername(String val) {
        this.username = val;
    }

    /**
     * Sets the localeStr property.
     *
     * @param val The locale string to set
     */
    public void setLocaleStr(String val) {
        this.localeStr = val;
    }

    /**
     * Sets the password property.
     *
     * @param val The password to set
     */
    public void setPassword(String val) {
        this.password = val;
    }

    /**
     * Sets the session id, if already logged in.
     */
    public void setSessionID(String sessionID) {
        // An empty id or "000000" counts as no id, so sessionId stays null and a normal login
        // follows; a null argument throws NullPointerException.
        if (!(sessionID.length() == 0 || sessionID.equals("000000"))) {
            this.sessionId = sessionID;
        }
    }

    /**
     * Sets the page property.
     *
     * @param val the page
     */
    public void setPage(String val) {
        this.page = val;
    }

    public String getPage() {
        return this.page;
    }

    public int getErrorCode() {
        return errorCode;
    }

    private Locale getSessionLocale() {
        Locale locale = Locale.getDefault();
        if (localeStr != null) {
            try {
                // For "de_CH" this gives language "de" and country "CH"; without an underscore
                // indexOf is -1, substring throws, and the catch keeps the default locale.
                String language = localeStr.substring(0, localeStr.indexOf('_'));
                String country = localeStr.substring(localeStr.indexOf('_') + 1);
                locale = new Locale(language, country);
            } catch (Exception e) {
            }
        }
        return locale;
    }
    
    /**
     * True when the page parameter or the servlet path contains "touchscreens" in any case, 12
     * being that word's length; a match also rewrites the printer and touch-startpage cookies.
     */
    private boolean isTouchScreenRequest() {
    	
    	String page = ActionContext.getRequest().getParameter("page");
    	String path = ActionContext.getRequest().getServletPath();

    	boolean isTouchPage = page != null && page.length() >= 12 && page.substring(0, page.length()).toLowerCase().contains("touchscreens");
    	boolean isTouchPath = path != null && path.length() >= 12 && path.substring(0, path.length()).toLowerCase().contains("touchscreens");
    	
    	if(isTouchPage || isTouchPath) {
    		String printer = ActionContext.getRequest().getParameter("printer");

    		if (printer == null) {
    			printer = CookieUtils.getCookieValue(ActionContext.getRequest(), "printer");
    		}
    		
    		// This local page shadows the field and is null only when the match came from the
    		// servlet path, so the stored start page is written back.
    		if (page == null) {
    			page = CookieUtils.getCookieValue(ActionContext.getRequest(), "touch-startpage");    				
    		}
    		
    		CookieUtils.setCookie(ActionContext.getResponse(), "printer", printer, -1);						
    		CookieUtils.setCookie(ActionContext.getResponse(), "touch-startpage", page, -1);
    		
    		return true;
    	}
    	return false;
    }
    
    /**
     * Only a user agent containing "x86MS" returns true and sets RALTAREL_TOUCH; nothing here sets
     * it back to false.
     */
    private boolean isRaltarelBrowser(String useragent) {
    	if (useragent != null && useragent.contains("x86MS")) {
    		ActionContext.getRequest().getSession().setAttribute("RALTAREL_TOUCH", new Boolean(true));    		    		
    		return true;
    	} else {
    		return false;
    	}

    }
    
    private boolean isLicenseFree() {
    	HttpServletRequest request = ActionContext.getRequest();
    	
    	// Both checks run before combining, so their cookie and session side effects happen even
    	// when the other check fails.
    	boolean touchScreenRequest = isTouchScreenRequest();
    	boolean raltarelBrowser = isRaltarelBrowser(request.getHeader("User-Agent"));
    	
    	return touchScreenRequest && raltarelBrowser;
    }
    
    private Session session;
    
    public Session getSession() {
    	return session;
    }

    /**
     * Execute method
     */
    public String doExecute() throws Exception {		

    	try {
            // If a session id is specified, reuse that session instead of logging in
            if (sessionId == null) {

            	if (isLicenseFree()) {
                    // License-free touch requests use the factory's createSession(2); all others
                    // use the default createSession().
                    session = ConnectionUtils.getSessionFactory().createSession(2);
            	} else {
                    session = ConnectionUtils.getSessionFactory().createSession();
            	}

            	// QWIN_CLIENT_SESSION is false for sessions created by this login and true for
            	// sessions taken over by id.
            	ActionContext.getSession().put("QWIN_CLIENT_SESSION", new Boolean(false));

                try {    
                	session.login(username, password);                    
                } catch (LoginException e) {

                    // The session is closed before any return, so a failed login does not leave it
                    // open in the factory.
                    ConnectionUtils.getSessionFactory().closeSession(session);

                    // Code 2 gives the expiring result and code 6 the expired result, both without
                    // setting errorCode; any other code is stored and ERROR returned.
                    switch (e.getErrorCode()) {
                        case 2:
                            return PASSWORD_EXPIRING;
                        case 6:
                            return PASSWORD_EXPIRED;
                        default:
                            errorCode = e.getErrorCode();
                            break;
                    }
                    return ERROR;
                } catch (Exception e) {

                    ConnectionUtils.getSessionFactory().closeSession(session);
                    throw e;
                }
            } else {
            	// Taking over an existing session does no login, so username and password are not
            	// checked on this path.
            	session = ConnectionUtils.getSessionFactory().hijackSession(sessionId);
            	
            	ActionContext.getSession().put("QWIN_CLIENT_SESSION", new Boolean(true));

            	// The returned version is not used; an exception from this call stops doExecute
            	// before any HTTP session attribute is written.
            	session.getConnection().getVersion();
            }
        } catch (Exception e) {            	
        	throw e;
        }

        // PostLoginAction later reads SESSION_ID and USERNAME from here, and both password actions
        // read SESSION_ID.
        ActionContext.getRequest().getSession().setAttribute("SESSION_LOCALE", getSessionLocale());
        ActionContext.getRequest().getSession().setAttribute("USERNAME", username);
        // On the takeover path the username given here is the setter's value or the empty default.
        com.raltarel.network.User u = session.getUser();
        if(u!= null) {
            u.setUsername(username);
        }
        ActionContext.getRequest().getSession().setAttribute("SESSION_ID", session.getSessionID());
        ActionContext.getRequest().getSession().setAttribute("LOGGED_ON", new Boolean(true));
        ActionContext.getRequest().getSession().setAttribute("QM_USER", session.getUser());      

        HttpServletResponse response = ActionContext.getResponse();        
        CookieUtils.setCookie(response, "QMUSERNAME", username, -1);        
        // The QMPASSWORD cookie holds only a key into SIGN_IN_KEYS; with no cookie the key is null
        // and the lookup misses, while a returning user whose stored pair matches element by
        // element keeps the same key. Otherwise 130 random bits in base 32 give a new key of at
        // most 26 characters.
        String key = CookieUtils.getCookieValue(ActionContext.getRequest(), "QMPASSWORD");
        if (!Arrays.equals((String[]) SIGN_IN_KEYS.get(key), new String[] {username, password})) {
            key = new BigInteger(130, RANDOM).toString(32);
            SIGN_IN_KEYS.put(key, new String[] {username, password});
        }
        CookieUtils.setCookie(response, "QMPASSWORD", key, -1);
        
        return SUCCESS;
    }    
}
