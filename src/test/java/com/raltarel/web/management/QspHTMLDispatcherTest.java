/*
 * Tests the filter that renders .qsp pages. run writes the page text to a temp file, maps the
 * servlet path to it through getRealPath, inits the filter and calls doFilter, then returns what
 * was written. The pages use ${...} for request parameters, @{...} for session attributes, #{...}
 * for cookies, and script blocks that are replaced by their output. The tests check the
 * substitution, that a substituted value is taken as plain text even when it contains a
 * placeholder, and that session keys named through request parameters do not overwrite USERNAME.
 */
package com.raltarel.web.management;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.raltarel.web.TestSupport;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Test;

public class QspHTMLDispatcherTest {

    @Test
    public void qspPageSubstitutesParameterSessionAndCookieAndRunsItsScript() throws Exception {
        HttpSession session = mock(HttpSession.class);
        when(session.getAttribute("colour")).thenReturn("blue");
        HttpServletRequest request = mock(HttpServletRequest.class);
        when(request.getSession()).thenReturn(session);
        when(request.getParameter("name")).thenReturn("Ann");
        when(request.getCookies()).thenReturn(new Cookie[] {new Cookie("QMUSERNAME", "admin")});
        // The script block and its tag lines disappear, leaving only its output, 1 2 3, followed
        // by a single newline.
        assertEquals("<p>Ann blue admin</p>\n1 2 3\n",
                run("<p>${name} @{colour} #{QMUSERNAME}</p>\n<script \"LANGUAGE=QWINSCRIPT\">\nPROG_CODES\n</script>\n", request));
    }

    private String run(String page, HttpServletRequest request) throws Exception {
        TestSupport.database();
        TestSupport.signIn();
        // A real file is needed because the filter is given the page through getRealPath, the only
        // lookup the context mock answers.
        File file = File.createTempFile("page", ".qsp");
        file.deleteOnExit();
        FileWriter w = new FileWriter(file);
        w.write(page);
        // Closing flushes the FileWriter, so the page is on disk before the filter opens it.
        w.close();
        ServletContext sc = mock(ServletContext.class);
        when(sc.getRealPath("/page.qsp")).thenReturn(file.getPath());
        FilterConfig config = mock(FilterConfig.class);
        when(config.getServletContext()).thenReturn(sc);
        when(request.getServletPath()).thenReturn("/page.qsp");
        StringWriter out = new StringWriter();
        HttpServletResponse response = mock(HttpServletResponse.class);
        when(response.getWriter()).thenReturn(new PrintWriter(out));
        QspHTMLDispatcher dispatcher = new QspHTMLDispatcher();
        dispatcher.init(config);
        // The chain is a mock, so anything passed down the chain writes nothing; only what the
        // filter itself writes is returned.
        dispatcher.doFilter(request, response, mock(FilterChain.class));
        return out.toString();
    }

    /**
     * The note parameter's value contains ${note} itself; the 10 second timeout ends the test if
     * substitution kept expanding it.
     */
    @Test(timeout = 10000)
    public void scriptPartsTakeValuesAsTextAndMayShareOneLine() throws Exception {
        HttpServletRequest request = mock(HttpServletRequest.class);
        when(request.getSession()).thenReturn(mock(HttpSession.class));
        when(request.getParameter("name")).thenReturn("Ann");
        // The backslash and the ${note} inside this value must come out literally.
        when(request.getParameter("note")).thenReturn("C:\\queue ${note}");
        // The first block joins string literals, a ${name} value and PROG_CODES on one line; the
        // second block has its script on the same line as both tags.
        String page = run("<p>${note}</p>\n<script \"LANGUAGE=QWINSCRIPT\">\n\"Codes for \" ${name} \": \" PROG_CODES\n</script>\n"
                + "<script \"LANGUAGE=QWINSCRIPT\">PROG_CODES</script>\n", request);
        // Parts are joined with no added spaces: "Codes for " + the name + ": " + 1 2 3 gives
        // Codes for Ann: 1 2 3, and the one-line block gives 1 2 3 on its own line.
        assertEquals("<p>C:\\queue ${note}</p>\nCodes for Ann: 1 2 3\n1 2 3\n", page);
    }

    @Test
    public void valueThePageKeepsInTheSessionLeavesTheSignInsValuesAlone() throws Exception {
        HttpSession session = mock(HttpSession.class);
        HttpServletRequest request = mock(HttpServletRequest.class);
        when(request.getSession()).thenReturn(session);
        when(request.getParameter("setsession")).thenReturn("1");
        when(request.getParameter("sessionKey")).thenReturn("USERNAME");
        when(request.getParameter("sessionValue")).thenReturn("Bo");
        // The page body does not matter here; only the setsession, sessionKey and sessionValue
        // parameters do.
        run("<p>saved</p>\n", request);
        // never() with eq and any() fails on any setAttribute call for USERNAME, whatever value it
        // carries.
        verify(session, never()).setAttribute(eq("USERNAME"), any());
    }
}
