package com.raltarel.web.filter;

import java.util.regex.Pattern;

import javax.servlet.Filter;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

/**
 * Abstract Implementation of <b>Filter</b> that filter requests for a set of
 * inclusion and exclusion patterns.
 * 
 */
public abstract class MappedFilter implements Filter {

    /* Include pattern for the filter; every path when none is set. */
    private Pattern includePattern = Pattern.compile("");

    /* Exclude pattern for the filter; no path when none is set. */
    private Pattern excludePattern = Pattern.compile("(?!)");

    /* Page to redirect on failure. */
    protected String errorPage;

    public void init(final FilterConfig filterConfig) throws ServletException {

        String include = filterConfig.getInitParameter("include-pattern");
        String exclude = filterConfig.getInitParameter("exclude-pattern");

        errorPage = filterConfig.getInitParameter("error-page");

        if (include != null) {
            includePattern = Pattern.compile(include);
        }

        if (exclude != null) {
            excludePattern = Pattern.compile(exclude);
        }
    }

    /**
     * Checks if the path is valid for the mapped pattern.
     * 
     * @param request Http request.
     * @return True if path is valid.
     */
    protected boolean doFilter(final HttpServletRequest request) {

        String path = request.getServletPath();

        boolean include = includePattern.matcher(path).find();
        boolean exclude = excludePattern.matcher(path).find();

        if (path.equals(errorPage)) {

            return false;

        } else {
            if (include) {
                if (!exclude) {

                    return true;
                } else {

                    return false;
                }
            } else {

                return false;
            }
        }
    }
}
