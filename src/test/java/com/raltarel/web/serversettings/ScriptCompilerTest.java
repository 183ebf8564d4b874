/*
 * Tests the script compiler action, signed in over the test database: a valid script returns
 * success with no error messages, and a script with an unclosed quote reports exactly the engine's
 * Unterminated string message.
 */
package com.raltarel.web.serversettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raltarel.web.TestSupport;

import java.util.Collections;

import org.junit.Test;

/** scriptcompiler.action reports the stand-in engine's syntax error, and nothing for a good script. */
public class ScriptCompilerTest {

    @Test
    public void reportsSyntaxErrors() throws Exception {
        TestSupport.database();
        TestSupport.signIn();
        ScriptCompiler c = new ScriptCompiler();
        c.setScript("\"Your number \" PROG_CODES");
        assertEquals("success", c.execute());
        assertTrue(c.getErrorMessages().isEmpty());
        c = new ScriptCompiler();
        c.setScript("\"Your number");
        // The return value of the failing run is not checked, only its messages.
        c.execute();
        assertEquals(Collections.singletonList("Unterminated string"), c.getErrorMessages());
    }
}
