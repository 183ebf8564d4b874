/*
 * Tests the login action against the test database, using a mocked request and session set in the
 * ActionContext. setUp gives every test a new request, a response mock and an empty session map.
 * The tests cover a right password and a wrong one, and a staff row that is forced to change its
 * password. They also cover the sign-in key cookie: after login its QMPASSWORD value is not the
 * password, it lets the auto-login filter sign in a touch screen request, and sign-out removes the
 * key from LoginAction.SIGN_IN_KEYS.
 */
package com.raltarel.web.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.raltarel.web.TestSupport;
import com.raltarel.web.filter.AutoLoginFilter;

import java.sql.Connection;
import java.util.HashMap;

import javax.naming.InitialContext;
import javax.servlet.FilterChain;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

import webwork.action.Action;
import webwork.action.ActionContext;

public class LoginActionTest {

    private HttpSession httpSession;

    @Before
    public void setUp() throws Exception {
        TestSupport.database();
        HttpServletRequest request = mock(HttpServletRequest.class);
        httpSession = mock(HttpSession.class);
        when(request.getSession()).thenReturn(httpSession);
        // The actions read the request, response and session through ActionContext, which is why
        // the tests can verify on httpSession and on this response.
        ActionContext.setRequest(request);
        ActionContext.setResponse(mock(HttpServletResponse.class));
        // A raw HashMap serves as the action's session map.
        ActionContext.setSession(new HashMap());
    }

    private LoginAction login(String user, String password) {
        LoginAction a = new LoginAction();
        a.setUsername(user);
        a.setPassword(password);
        return a;
    }

    @Test
    public void rightPasswordSignsIn() throws Exception {
        LoginAction a = login("admin", "admin");
        assertEquals(Action.SUCCESS, a.doExecute());
        // The HTTP session must receive the same session id the action holds, plus the LOGGED_ON
        // flag.
        verify(httpSession).setAttribute("SESSION_ID", a.getSession().getSessionID());
        verify(httpSession).setAttribute("LOGGED_ON", Boolean.TRUE);
        assertNotNull(a.getSession().getUser());
    }

    @Test
    public void wrongPasswordGivesErrorWithCode() throws Exception {
        LoginAction a = login("admin", "nope");
        assertEquals(Action.ERROR, a.doExecute());
        assertEquals(1, a.getErrorCode());
        // After a refused login, LOGGED_ON must not be set at all, with any value.
        verify(httpSession, org.mockito.Mockito.never()).setAttribute(eq("LOGGED_ON"), org.mockito.ArgumentMatchers.any());
    }

    @Test
    public void memberThatMustChangePasswordIsExpired() throws Exception {
        // Looks up the same JNDI data source the application uses, under java:comp/env.
        DataSource ds = (DataSource) new InitialContext().lookup("java:comp/env/jdbc/qwin");
        Connection c = ds.getConnection();
        // Flags the admin row directly, so that the next login with the right password returns
        // expired instead of success.
        c.createStatement().execute("UPDATE STAFF SET MUSTCHANGEPASSWORD = 1 WHERE LOGONNAME = 'admin'");
        c.close();
        assertEquals("expired", login("admin", "admin").doExecute());
    }

    @Test
    public void passwordCookieHoldsAKeyThatSignsATouchPageInAgainUntilSignOut() throws Exception {
        // The response mock from setUp is kept so the cookies the login adds can be captured, and
        // the same object is then passed to the filter.
        HttpServletResponse response = ActionContext.getResponse();
        assertEquals(Action.SUCCESS, login("admin", "admin").doExecute());
        ArgumentCaptor<Cookie> cookies = ArgumentCaptor.forClass(Cookie.class);
        verify(response, atLeastOnce()).addCookie(cookies.capture());
        Cookie key = null;
        // If more than one QMPASSWORD cookie was added, the last one wins.
        for (Cookie c : cookies.getAllValues()) {
            if (c.getName().equals("QMPASSWORD")) {
                key = c;
            }
        }
        // The cookie holds a key, not the plain password.
        assertNotEquals("admin", key.getValue());

        AutoLoginFilter filter = new AutoLoginFilter();
        // The filter is configured from the autoLogin entry in web.xml.
        TestSupport.initFromWebXml(filter, "autoLogin");
        // A new session mock with no attributes, so only the cookie can sign this request in.
        HttpSession ended = mock(HttpSession.class);
        HttpServletRequest touch = mock(HttpServletRequest.class);
        when(touch.getServletPath()).thenReturn("/touchscreens/start.jsp");
        when(touch.getSession()).thenReturn(ended);
        when(touch.getCookies()).thenReturn(new Cookie[] {key});
        FilterChain chain = mock(FilterChain.class);
        filter.doFilter(touch, response, chain);
        verify(ended).setAttribute("LOGGED_ON", Boolean.TRUE);
        // Besides signing in, the filter must pass the request on down the chain.
        verify(chain).doFilter(touch, response);

        // LogoutAction reads the touch request, so it is placed in the ActionContext first.
        ActionContext.setRequest(touch);
        new LogoutAction().doExecute();
        // After sign-out the key maps to nothing in SIGN_IN_KEYS, so the cookie can no longer sign
        // anyone in.
        assertNull(LoginAction.SIGN_IN_KEYS.get(key.getValue()));
    }
}
