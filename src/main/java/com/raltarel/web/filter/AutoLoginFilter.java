/*
 * Before passing a mapped request on, checks that the thread's QWin connection is usable and the
 * session is logged on, and otherwise logs in again with credentials found through the QMPASSWORD
 * cookie. reconnect runs a LoginAction against the WebWork ActionContext for this request, then
 * loads the new session and the session locale into ConnectionContext. If the checks and one retry
 * both fail, the client is redirected to the error page with the requested path.
 */
package com.raltarel.web.filter;

import com.raltarel.ConnectionContext;
import com.raltarel.web.security.CookieUtils;
import com.raltarel.web.security.LoginAction;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import webwork.action.ActionContext;
import webwork.action.factory.SessionMap;

/**
 * Implementation of <b>Filter</b> that reconnect to the QWin server.
 * 
 * <b>doFilter()</b> will reconnect to the QWin server.
 * 
 */
public class AutoLoginFilter extends MappedFilter {

    /**
     * ReConnect to qwin server.
     * 
     * @param request Http request.
     * @param response Http response.
     * @throws Exception If any error occur.
     */
    private void reconnect(final HttpServletRequest request,
            final HttpServletResponse response) throws Exception {

        // The cookie value is the lookup key, and entry 0 is the username and entry 1 the
        // password; a missing entry makes the indexing below throw, which doFilter turns into an
        // error-page redirect.
        String[] credentials = (String[]) LoginAction.SIGN_IN_KEYS.get(
                CookieUtils.getCookieValue(request, "QMPASSWORD"));

        LoginAction loginAction = new LoginAction();
        loginAction.setUsername(credentials[0]);
        loginAction.setPassword(credentials[1]);
        loginAction.setPage(request.getServletPath());

        // The ActionContext is filled in before doExecute so the action works on this request,
        // response and session.
        ActionContext.setRequest(request);
        ActionContext.setResponse(response);
        ActionContext.setSession(new SessionMap(request.getSession()));
        loginAction.doExecute();

        Locale locale =
                (Locale) request.getSession().getAttribute("SESSION_LOCALE");
        if (locale == null) {
            locale = Locale.getDefault();
        }

        ConnectionContextUtils.setContextValues(loginAction.getSession(),
                locale);
    }

    /**
     * Check if old connection is not available.
     * 
     * @param servletRequest Http request.
     * @param servletResponse Http response.
     * @param filterChain Filter Chain.
     * @throws IOException If any error occur.
     * @throws ServletException If any error occur.
     */
    public synchronized void doFilter(final ServletRequest servletRequest,
            final ServletResponse servletResponse,
            final FilterChain filterChain) throws IOException, ServletException {

        HttpServletRequest request = (HttpServletRequest)servletRequest;
        HttpServletResponse response = (HttpServletResponse)servletResponse;
        // The session lock keeps one user's requests from reconnecting at the same time; the
        // method is also synchronized on the filter instance.
        synchronized (request.getSession()) {
            if (doFilter(request)) {

                String contextName = request.getContextPath();
                String servletPath = request.getServletPath();
                String path = contextName + servletPath;

                try {
                    String version = ConnectionContext.getConnection()
                            .getVersion();
                    // Both checks run in turn, so one request can reconnect twice: once for a
                    // version starting with "N" and again if LOGGED_ON is still not true.
                    if (version.startsWith("N")) {

                        reconnect(request, response);
                    }

                    Boolean loggedIn = (Boolean)request.getSession()
                            .getAttribute("LOGGED_ON");
                    if (loggedIn == null || !loggedIn.booleanValue()) {

                        reconnect(request, response);
                    }
                } catch (Exception e2) {

                    // Any failure above, including getConnection or getVersion throwing, gets
                    // exactly one more reconnect attempt before the redirect.
                    try {
                        reconnect(request, response);
                    } catch (Exception e) {
                        response.sendRedirect(contextName + errorPage + "?page="
                                + path);
                        return;
                    }
                }
            }

            // Reached for unmapped paths and after a passed check or a successful reconnect.
            filterChain.doFilter(request, response);
        }
    }

    public void destroy() {

    }
}
