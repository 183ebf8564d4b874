package com.raltarel.web.filter;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.raltarel.network.Session;
import com.raltarel.network.SessionFactory;

import java.io.File;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class FilterRedirectTest {

    private HttpServletRequest request(String path, HttpSession session) {
        HttpServletRequest r = mock(HttpServletRequest.class);
        when(r.getContextPath()).thenReturn("/qwinbased");
        when(r.getServletPath()).thenReturn(path);
        when(r.getSession()).thenReturn(session);
        return r;
    }

    /** Initialises the filter with the init-params web.xml gives the named filter. */
    private void initFromWebXml(Filter f, String name) throws Exception {
        FilterConfig c = mock(FilterConfig.class);
        NodeList filters = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/webapp/WEB-INF/web.xml")).getElementsByTagName("filter");
        for (int i = 0; i < filters.getLength(); i++) {
            Element filter = (Element) filters.item(i);
            if (filter.getElementsByTagName("filter-name").item(0).getTextContent().equals(name)) {
                NodeList params = filter.getElementsByTagName("init-param");
                for (int j = 0; j < params.getLength(); j++) {
                    Element p = (Element) params.item(j);
                    when(c.getInitParameter(p.getElementsByTagName("param-name").item(0).getTextContent()))
                            .thenReturn(p.getElementsByTagName("param-value").item(0).getTextContent());
                }
            }
        }
        f.init(c);
    }

    @Test
    public void managerAndTouchPagesWhileSignedOutGoToErrorPage() throws Exception {
        LoginFilter f = new LoginFilter();
        initFromWebXml(f, "login");
        String[] pages = {"/manager/menu.jsp", "/touchscreens/start.jsp"};
        for (int i = 0; i < pages.length; i++) {
            HttpServletResponse response = mock(HttpServletResponse.class);
            FilterChain chain = mock(FilterChain.class);
            HttpServletRequest r = request(pages[i], mock(HttpSession.class));
            f.doFilter(r, response, chain);
            verify(response).sendRedirect("/qwinbased/error.jsp?page=/qwinbased" + pages[i]);
            verify(chain, never()).doFilter(r, response);
        }
    }

    @Test
    public void touchSessionIsRefusedOutsideTouchPaths() throws Exception {
        ConnectionFilter f = new ConnectionFilter();
        initFromWebXml(f, "connection");
        Session touch = SessionFactory.getInstance().createSession(2);
        HttpSession session = mock(HttpSession.class);
        when(session.getAttribute("SESSION_ID")).thenReturn(touch.getSessionID());
        HttpServletResponse response = mock(HttpServletResponse.class);
        FilterChain chain = mock(FilterChain.class);

        HttpServletRequest touchPage = request("/touchscreens/start.jsp", session);
        f.doFilter(touchPage, response, chain);
        verify(chain).doFilter(touchPage, response);

        f.doFilter(request("/manager/menu.jsp", session), response, chain);
        verify(response).sendRedirect("/qwinbased/error.jsp?page=/qwinbased/manager/menu.jsp");
    }

    @Test
    public void filterWithoutExcludePatternLetsTheErrorPageThrough() throws Exception {
        FilterConfig c = mock(FilterConfig.class);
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
