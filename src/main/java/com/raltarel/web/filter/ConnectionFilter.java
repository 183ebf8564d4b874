package com.raltarel.web.filter;

import com.raltarel.network.Session;
import com.raltarel.web.ConnectionUtils;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Implementation of <b>Filter</b> that creates a Connection Context for the
 * Thread Local spaces. This is only to be run on executables where we do not
 * have a Network Connection Context created. (SESSION_ID is stored in session).
 * 
 * <b>doFilter()</b> will create a Connection Context from session informaion.
 * This information is needed to be able to use the QLib.
 * 
 */
public class ConnectionFilter extends MappedFilter {

    /**
     * Create a Connection Context using the session information.
     * 
     * @param servletRequest Http request.
     * @param servletResponse Http response.
     * @param filterChain Filter Chain.
     * @throws IOException If any error occur.
     * @throws ServletException If any error occur.
     */
    public void doFilter(final ServletRequest servletRequest,
            final ServletResponse servletResponse,
            final FilterChain filterChain) throws IOException, ServletException {

        HttpServletRequest request = (HttpServletRequest)servletRequest;
        HttpServletResponse response = (HttpServletResponse)servletResponse;

        if (doFilter(request)) {

            synchronized (request.getSession()) {

                String sessionID = (String)request.getSession()
                        .getAttribute("SESSION_ID");

                if (sessionID != null) {

                    String contextName = request.getContextPath();
                    String servletPath = request.getServletPath();
                    String path = contextName + servletPath;

                    try {
                        Session session = ConnectionUtils.getSessionFactory()
                                .getSession(sessionID);

                        if (session.getSlot() == 2 && !servletPath.contains("touch")) {
                            throw new Exception("Invalid context path");
                        }

                        Locale locale = (Locale)request.getSession()
                                .getAttribute("SESSION_LOCALE");
                        if (locale == null) {
                            locale = Locale.getDefault();
                        }

                        ConnectionContextUtils.setContextValues(session,
                                locale);

                    } catch (Exception e) {

                        /*
                         * Session could not be restored, redirect to the error page.
                         */
                        response.sendRedirect(contextName + errorPage
                                + "?page=" + path);
                        return;
                    }
                }
            }
        }

        filterChain.doFilter(request, response);
    }

    public void destroy() {

    }
}
