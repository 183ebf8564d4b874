package com.raltarel.web.filter;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Implementation of <b>Filter</b> that verifies if a user is logged on.
 * 
 * <b>doFilter()</b> will verify that the user is logged on. If not, the request
 * is redirected to a specified error page.
 * 
 */
public class LoginFilter extends MappedFilter {

    /**
     * Verify that user is logged on.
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

                String contextName = request.getContextPath();
                String servletPath = request.getServletPath();
                String path = contextName + servletPath;

                Boolean loggedIn = (Boolean)request.getSession()
                        .getAttribute("LOGGED_ON");

                if (loggedIn == null || loggedIn.booleanValue() == false) {

                    response.sendRedirect(contextName + errorPage + "?page="
                            + path);
                    return;
                } else {

                    filterChain.doFilter(request, response);
                }
            }
        } else {
            filterChain.doFilter(request, response);
        }
    }

    public void destroy() {

    }
}
