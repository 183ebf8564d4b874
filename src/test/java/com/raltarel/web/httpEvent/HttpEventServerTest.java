/*
 * Checks that HttpEventServer sends an event only to script sessions whose subscribedEvents list
 * holds that event's number. DWR's server context is replaced through a mocked builder, so the
 * server sees three sessions: one subscribed to 5, one to 6 and one with no list. After onEvent
 * for event 5, only the first of them receives a script.
 */
package com.raltarel.web.httpEvent;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.Arrays;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

import org.directwebremoting.ScriptBuffer;
import org.directwebremoting.ScriptSession;
import org.directwebremoting.ServerContext;
import org.directwebremoting.ServerContextFactory;
import org.junit.Test;

public class HttpEventServerTest {

    private ScriptSession session(Integer event) {
        ScriptSession s = mock(ScriptSession.class);
        // A null event leaves the attribute null, which covers a session that never subscribed.
        when(s.getAttribute("subscribedEvents")).thenReturn(event == null ? null : new ArrayList(Arrays.asList(event)));
        return s;
    }

    @Test
    public void eventGoesToSubscribedScriptSessionsOnly() throws Exception {
        ServletContext sc = mock(ServletContext.class);
        ServletConfig config = mock(ServletConfig.class);
        when(config.getServletContext()).thenReturn(sc);
        when(config.getInitParameter("watchdogTime")).thenReturn("3600");
        ScriptSession subscribed = session(5), other = session(6), none = session(null);
        ServerContext serverContext = mock(ServerContext.class);
        when(serverContext.getAllScriptSessions()).thenReturn(Arrays.asList(subscribed, other, none));
        ServerContextFactory.ServerContextBuilder builder = mock(ServerContextFactory.ServerContextBuilder.class);
        when(builder.get(sc)).thenReturn(serverContext);
        // Registering the builder makes ServerContextFactory answer the mocked servlet context
        // with the mocked server context and its three sessions.
        ServerContextFactory.setServerContextBuilder(builder);
        System.setProperty("eventserver.port.udp", "0");

        HttpEventServer server = new HttpEventServer();
        server.init(config);
        try {
            server.onEvent(5, 12, "Ticket A012");
        } finally {
            // destroy runs in finally, so the server is shut down even if onEvent throws.
            server.destroy();
        }

        verify(subscribed).addScript(any(ScriptBuffer.class));
        verify(other, never()).addScript(any(ScriptBuffer.class));
        verify(none, never()).addScript(any(ScriptBuffer.class));
    }
}
