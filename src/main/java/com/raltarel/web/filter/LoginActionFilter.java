package com.raltarel.web.filter;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implementation of <b>Filter</b> that verifies if the LoginAction.action is
 * called.
 * 
 * <b>doFilter()</b> will verify that the LoginAction.action is called by a valid
 * user.
 * 
 */
public class LoginActionFilter extends MappedFilter {

    private static Log log = LogFactory.getLog(LoginActionFilter.class);

    /**
     * Verify that the LoginAction.action is called by a valid user.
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
        synchronized (request.getSession()) {
            if (doFilter(request)) {

            String contextName = request.getContextPath();
            String servletPath = request.getServletPath();
            String path = contextName + servletPath;

                try {
                    if (servletPath.contains("login/login.action")) {

                        Boolean loggedIn = (Boolean)request.getSession()
                                .getAttribute("LOGGED_ON");

                        if (loggedIn != null && loggedIn.booleanValue()) {
                            String page = request.getParameter("page");
                            if (isLocalPath(page)) {
                                response.sendRedirect(page);
                            } else {
                                response.sendRedirect(contextName + errorPage
                                        + "?page=" + path);
                            }
                        } else {

                            filterChain.doFilter(request, response);
                        }

                    } else {

                        filterChain.doFilter(request, response);
                    }

                } catch (Exception e2) {

                    log.error("Request failed: " + path, e2);
                    response.sendRedirect(contextName + errorPage + "?page="
                            + path);
                    return;
                }

            } else {
                filterChain.doFilter(request, response);
            }
        }
    }

    /**
     * Checks that the page is a path on this server.
     * 
     * @param page The page to check.
     * @return True if the page is a server relative path.
     */
    private static boolean isLocalPath(final String page) {

        return page != null && page.startsWith("/")
                && !page.startsWith("//") && !page.startsWith("/\\");
    }

    public void destroy() {

    }
}
