package com.raltarel.web.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.raltarel.QwinFactory.QWinFactory;
import com.raltarel.scripting.ScriptException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import org.junit.Test;

/** The script parse errors and the hardware id check of customer management pages. */
public class ScriptParseAndHIDTest {

    private String filter(String page) throws IOException {
        QScriptParseFilter f = new QScriptParseFilter(new StringWriter(), new QWinFactory(null).getScriptManager());
        f.write(page);
        try {
            f.flush();
            fail("no script error");
        } catch (IOException e) {
            return e.getMessage();
        }
        return null;
    }

    @Test
    public void parseErrors() throws Exception {
        try {
            QspHTMLParser.parseScript("<p>a</p><% PROG_CODES");
            fail("no script error");
        } catch (ScriptException e) {
            assertEquals("Missing %>", e.getMessage());
        }
        assertTrue(filter("a <% PROG_CODES").contains("<% found but is not closed"));
        assertTrue(filter("a <% \"open %> b").startsWith("Unterminated string"));
    }

    private String read(String hid, String data) throws IOException {
        InputStream in = new HIDValidatorStream(hid, new ByteArrayInputStream(data.getBytes()), "Interface number not allowed.");
        byte[] buf = new byte[200];
        int n = in.read(buf, 0, buf.length);
        return new String(buf, 0, n);
    }

    @Test
    public void hardwareIdMatchAndMismatch() throws Exception {
        String page = "<interface-permission><interface-no>1-2</interface-no></interface-permission><p>page</p>";
        assertEquals("<p>page</p>", read("1-2", page));
        assertEquals("Interface number not allowed.", read("9-9", page));
    }
}
