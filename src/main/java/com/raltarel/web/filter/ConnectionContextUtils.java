package com.raltarel.web.filter;

import com.raltarel.ConnectionContext;
import com.raltarel.network.Session;

import java.util.Locale;

/**
 * Utility methods for ConnectionContext handling.
 * 
 */
public class ConnectionContextUtils {

    /**
     * Sets/restores values on the ConnectionContext for the specified session.
     * 
     * @param session The session to restore.
     * @param locale The session locale.
     */
    public static void setContextValues(final Session session, Locale locale) {

        ConnectionContext.setSession(session);
        ConnectionContext.setConnection(session.getConnection());
        ConnectionContext.setQWinFactory(session.getQWinFactory());

        if (locale == null) {
            locale = Locale.getDefault();
        }

        ConnectionContext.setLocale(locale);
    }
}
