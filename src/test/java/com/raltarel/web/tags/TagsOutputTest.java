/*
 * Runs JSP tags against a mocked page context, request and writer, and checks with Mockito what
 * each tag prints. Start tags take their input from setters, while body tags read a mocked
 * BodyContent in doEndTag. The tree tag test also needs the database and a signed-in user, and it
 * checks that a template that cannot be loaded prints nothing. The last test checks that Language
 * inserts parameters holding $ and \ unchanged.
 */
package com.raltarel.web.tags;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.endsWith;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verifyNoInteractions;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.raltarel.web.TestSupport;
import com.raltarel.web.i18n.Language;
import com.raltarel.web.tags.ui.Nbsp;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.junit.Test;

public class TagsOutputTest {

    /**
     * JUnit builds a new test instance for each test, so these mocks start fresh in each one.
     */
    private final JspWriter out = mock(JspWriter.class);
    private final PageContext page = mock(PageContext.class);

    /**
     * The writes are verified on out, so page.getOut must be stubbed before this helper is called.
     */
    private void body(BodyTagSupport tag, String text) throws Exception {
        BodyContent body = mock(BodyContent.class);
        when(body.getString()).thenReturn(text);
        tag.setPageContext(page);
        tag.setBodyContent(body);
        tag.doEndTag();
    }

    @Test
    public void eachTagPrintsWhatItsCommentSays() throws Exception {
        HttpServletRequest request = mock(HttpServletRequest.class);
        when(request.getContextPath()).thenReturn("/qwinbased");
        when(page.getRequest()).thenReturn(request);
        when(page.getOut()).thenReturn(out);

        Format format = new Format();
        format.setPageContext(page);
        format.setFormat("0000");
        format.setValue("42");
        // The pattern pads with zeros: 42 under 0000 prints as 0042.
        format.doStartTag();
        verify(out).print("0042");

        CRC32Tag crc = new CRC32Tag();
        crc.setPageContext(page);
        crc.setValue("'hello'");
        crc.doStartTag();
        verify(out).print("3610a686");

        body(new BSEscape(), "C:\\dir\\file");
        // Each backslash is doubled: C:\dir\file prints as C:\\dir\\file.
        verify(out).print("C:\\\\dir\\\\file");

        body(new Nbsp(), "a b  c");
        // Every space becomes its own &nbsp;, so two spaces stay two.
        verify(out).print("a&nbsp;b&nbsp;&nbsp;c");

        Path path = new Path();
        path.setPageContext(page);
        path.setSrc("/manager/menu.jsp");
        path.doStartTag();
        // The request's context path is put in front of src.
        verify(out).print("/qwinbased/manager/menu.jsp");
    }

    @Test
    public void treeTagEndsItsScriptAndKeepsFailuresOffThePage() throws Exception {
        TestSupport.database();
        TestSupport.signIn();
        HttpSession session = mock(HttpSession.class);
        // Only attributes ending in _active are stubbed, to return "abc"; any other attribute
        // gives null from the mock.
        when(session.getAttribute(endsWith("_active"))).thenReturn("abc");
        when(page.getSession()).thenReturn(session);
        when(page.getRequest()).thenReturn(mock(HttpServletRequest.class));
        when(page.getOut()).thenReturn(out);

        TreeTag tree = new TreeTag();
        tree.setPageContext(page);
        tree.setTreeName("'templates/settingstree.vm'");
        tree.doStartTag();
        // The first argument of restoreState prints as the text null.
        verify(out).print("restoreState(\"null\", \"abc\");");
        verify(out).println("</SCRIPT>");

        JspWriter missingOut = mock(JspWriter.class);
        // A fresh writer is used, so writes made to out above do not count against the missing
        // template.
        when(page.getOut()).thenReturn(missingOut);
        TreeTag missing = new TreeTag();
        missing.setPageContext(page);
        missing.setTreeName("'templates/nosuchtree.vm'");
        missing.doStartTag();
        verifyNoInteractions(missingOut);
    }

    @Test
    public void textParametersGoInAsWritten() {
        assertEquals("must be >= $5.00 and <= C:\\prices", Language.getInstance().getText("settings.outOfRange", "",
                new String[] { "$5.00", "C:\\prices" }));
    }
}
