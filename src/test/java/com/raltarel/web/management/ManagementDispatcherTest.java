/*
 * Tests the management page dispatcher by running it against mocked servlet objects. serve wires a
 * context, config, session, request and response around one page file, inits the dispatcher and
 * calls service, then returns what was written. One test checks that a .management page gets both
 * its request values and its script output filled in, with the close bar first. The other checks
 * that the page file stream is closed even when the dispatcher refuses a .smanagement page.
 */
package com.raltarel.web.management;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.raltarel.web.TestSupport;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Test;

public class ManagementDispatcherTest {

    /** Serves the page file at path through the dispatcher, as signed in, and returns what it wrote. */
    private String serve(String path, InputStream file, HttpServletRequest request) throws Exception {
        TestSupport.database();
        TestSupport.signIn();
        ServletContext sc = mock(ServletContext.class);
        // The info path is relative, so it resolves against the working directory the tests run
        // from.
        when(sc.getInitParameter("ManagementInfoPath")).thenReturn("src/main/webapp/manager/info");
        // Only this exact path returns the file; any other resource lookup on the mock returns
        // null, as unstubbed Mockito methods do.
        when(sc.getResourceAsStream(path)).thenReturn(file);
        ServletConfig config = mock(ServletConfig.class);
        when(config.getServletContext()).thenReturn(sc);
        HttpSession session = mock(HttpSession.class);
        when(session.getServletContext()).thenReturn(sc);
        when(request.getSession()).thenReturn(session);
        when(request.getServletPath()).thenReturn(path);
        // The request URI is the servlet path with a context prefix in front of it.
        when(request.getRequestURI()).thenReturn("/qwinbased" + path);
        StringWriter out = new StringWriter();
        HttpServletResponse response = mock(HttpServletResponse.class);
        // PrintWriter(Writer) adds no buffer of its own, so everything the dispatcher prints lands
        // in out at once, with or without a flush.
        when(response.getWriter()).thenReturn(new PrintWriter(out));

        ManagementDispatcher dispatcher = new ManagementDispatcher();
        dispatcher.init(config);
        dispatcher.service(request, response);
        return out.toString();
    }

    @Test
    public void managementPageRunsVelocityThenTheScriptWithTheCloseBar() throws Exception {
        HttpServletRequest request = mock(HttpServletRequest.class);
        when(request.getParameter("name")).thenReturn("Ann");
        String page = serve("/manager/demo.management", new ByteArrayInputStream(
                "<p>Hello $request.getParameter('name')</p><p>Codes: <% PROG_CODES %></p>".getBytes()), request);
        // The close bar must be the very first output, ahead of the page body.
        assertTrue(page, page.startsWith("<div id=closebar>"));
        // The parameter reference and the <% PROG_CODES %> block are both replaced inside the same
        // markup, the script giving 1 2 3.
        assertTrue(page, page.contains("<p>Hello Ann</p><p>Codes: 1 2 3</p>"));
    }

    @Test
    public void pageFileIsClosedAlsoWhenThePageIsRefused() throws Exception {
        // A one-slot array lets the anonymous subclass record the close, since a captured local
        // must be effectively final.
        final boolean[] closed = new boolean[1];
        ByteArrayInputStream file = new ByteArrayInputStream("<p>report</p>".getBytes()) {
            public void close() {
                closed[0] = true;
            }
        };
        try {
            // The .smanagement page must be refused with ServletException; reaching fail means it
            // was served instead.
            serve("/manager/report.smanagement", file, mock(HttpServletRequest.class));
            fail("page not refused");
        } catch (ServletException e) {
            // The close is checked inside the catch, so the stream must already be closed by the
            // time the exception leaves service.
            assertTrue(closed[0]);
        }
    }
}
