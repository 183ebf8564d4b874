package com.raltarel.web.filter;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Implementation of <b>Filter</b> that handles character set for html
 * responces.
 * 
 * <b>doFilter()</b> will set a vaild character set for a resource.
 * 
 */
public class CharsetHtmlFilter extends MappedFilter {

    /* Character set. */
    protected String charset;

    public void init(final FilterConfig filterConfig) throws ServletException {

        super.init(filterConfig);
        charset = filterConfig.getInitParameter("charset");
    }

    /**
     * Sets character for http response.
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

            /** Setting the charset encoding. */
            response.setCharacterEncoding(charset);
        }

        filterChain.doFilter(servletRequest, servletResponse);
    }

    public void destroy() {

        charset = null;
    }
}
