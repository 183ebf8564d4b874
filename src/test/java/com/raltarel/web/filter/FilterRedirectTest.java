/*
 * Drives LoginFilter and ConnectionFilter with mocked requests, responses and chains. Each case
 * checks whether a request reaches the chain or is redirected to the error page, whose URL carries
 * the context path plus the refused servlet path as its page parameter. Two tests configure the
 * filters from the login and connection entries of web.xml. The third gives LoginFilter only an
 * include pattern and an error page.
 */
package com.raltarel.web.filter;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.raltarel.network.Session;
import com.raltarel.network.SessionFactory;
import com.raltarel.web.TestSupport;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Test;

public class FilterRedirectTest {

    /**
     * Every mocked request has context path /qwinbased plus the given servlet path and session.
     * For /manager/menu.jsp the expected redirect is therefore
     * /qwinbased/error.jsp?page=/qwinbased/manager/menu.jsp.
     */
    private HttpServletRequest request(String path, HttpSession session) {
        HttpServletRequest r = mock(HttpServletRequest.class);
        when(r.getContextPath()).thenReturn("/qwinbased");
        when(r.getServletPath()).thenReturn(path);
        when(r.getSession()).thenReturn(session);
        return r;
    }

    @Test
    public void managerAndTouchPagesWhileSignedOutGoToErrorPage() throws Exception {
        LoginFilter f = new LoginFilter();
        TestSupport.initFromWebXml(f, "login");
        String[] pages = {"/manager/menu.jsp", "/touchscreens/start.jsp"};
        for (int i = 0; i < pages.length; i++) {
            HttpServletResponse response = mock(HttpServletResponse.class);
            FilterChain chain = mock(FilterChain.class);
            // A bare mock HttpSession answers null to every getAttribute call, so no session id is
            // found and the request counts as signed out.
            HttpServletRequest r = request(pages[i], mock(HttpSession.class));
            f.doFilter(r, response, chain);
            verify(response).sendRedirect("/qwinbased/error.jsp?page=/qwinbased" + pages[i]);
            verify(chain, never()).doFilter(r, response);
        }
    }

    @Test
    public void touchSessionIsRefusedOutsideTouchPaths() throws Exception {
        ConnectionFilter f = new ConnectionFilter();
        TestSupport.initFromWebXml(f, "connection");
        // The session created with argument 2 is the one this test expects to be allowed only
        // under touch paths. Its id is placed in the HTTP session so the filter can find it.
        Session touch = SessionFactory.getInstance().createSession(2);
        HttpSession session = mock(HttpSession.class);
        when(session.getAttribute("SESSION_ID")).thenReturn(touch.getSessionID());
        HttpServletResponse response = mock(HttpServletResponse.class);
        FilterChain chain = mock(FilterChain.class);

        HttpServletRequest touchPage = request("/touchscreens/start.jsp", session);
        f.doFilter(touchPage, response, chain);
        verify(chain).doFilter(touchPage, response);

        // The same session that passed on a touch page is refused on a manager page, so the
        // outcome depends on the path as well as on the session.
        f.doFilter(request("/manager/menu.jsp", session), response, chain);
        verify(response).sendRedirect("/qwinbased/error.jsp?page=/qwinbased/manager/menu.jsp");
    }

    @Test
    public void filterWithoutExcludePatternLetsTheErrorPageThrough() throws Exception {
        FilterConfig c = mock(FilterConfig.class);
        // With no exclude-pattern, ^/ includes every path, yet /error.jsp must still reach the
        // chain, so a redirect to the error page is not redirected again.
        when(c.getInitParameter("include-pattern")).thenReturn("^/");
        when(c.getInitParameter("error-page")).thenReturn("/error.jsp");
        LoginFilter f = new LoginFilter();
        f.init(c);
        HttpServletResponse response = mock(HttpServletResponse.class);
        FilterChain chain = mock(FilterChain.class);

        HttpServletRequest error = request("/error.jsp", mock(HttpSession.class));
        f.doFilter(error, response, chain);
        verify(chain).doFilter(error, response);

        f.doFilter(request("/manager/menu.jsp", mock(HttpSession.class)), response, chain);
        verify(response).sendRedirect("/qwinbased/error.jsp?page=/qwinbased/manager/menu.jsp");
    }
}
