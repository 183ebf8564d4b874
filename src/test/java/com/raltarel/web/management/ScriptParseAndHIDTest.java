/*
 * Tests three page-processing pieces on their own. The script parse filter buffers written text
 * and runs <% ... %> blocks when flushed or closed. The hardware id stream strips an
 * interface-permission header and passes the rest only when the id matches, giving the refusal
 * text otherwise. The management crypto encrypts and then decrypts a page. Helpers build a filter
 * over a new script manager, a stream that returns at most five bytes per read, and a loop that
 * drains a stream, so each piece is also checked against input that arrives in small pieces.
 */
package com.raltarel.web.management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.raltarel.QwinFactory.QWinFactory;
import com.raltarel.scripting.ScriptException;
import com.raltarel.web.management.crypto.ManagementCrypto;
import com.raltarel.web.management.crypto.keys.RSAKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import org.junit.Test;

/** The script parse filter, the hardware id check and the encryption of customer management pages. */
public class ScriptParseAndHIDTest {

    /**
     * Returns the message of the IOException that the flush raises. fail throws AssertionError, so
     * the closing return null is never reached.
     */
    private String filter(String page) throws IOException {
        // The filter writes into a throwaway StringWriter; only the error message is used.
        QScriptParseFilter f = new QScriptParseFilter(new StringWriter(), new QWinFactory(null).getScriptManager());
        f.write(page);
        try {
            // Writing only buffers the page; the script error surfaces at flush, when the page is
            // parsed and run.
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
            // parseScript reports an unclosed block as a ScriptException with the short text
            // Missing %>, while the filter reports it through an IOException with a longer text.
            QspHTMLParser.parseScript("<p>a</p><% PROG_CODES");
            fail("no script error");
        } catch (ScriptException e) {
            assertEquals("Missing %>", e.getMessage());
        }
        assertTrue(filter("a <% PROG_CODES").contains("<% found but is not closed"));
        // The quote opened inside the block swallows the %> after it, so the string runs to the
        // end and is reported as unterminated.
        assertTrue(filter("a <% \"open %> b").startsWith("Unterminated string"));
    }

    @Test
    public void filterWritesThePageOnceWhetherFlushedTwiceOrOnlyClosed() throws Exception {
        StringWriter out = new StringWriter();
        QScriptParseFilter f = new QScriptParseFilter(out, new QWinFactory(null).getScriptManager());
        f.write("a <% PROG_CODES %> b");
        f.flush();
        // The second flush must not write the page again, so the output stays a 1 2 3 b.
        f.flush();
        assertEquals("a 1 2 3 b", out.toString());
        out = new StringWriter();
        f = new QScriptParseFilter(out, new QWinFactory(null).getScriptManager());
        f.write("a <% PROG_CODES %> b");
        // A close with no earlier flush still runs the page and writes it exactly once.
        f.close();
        assertEquals("a 1 2 3 b", out.toString());
    }

    /** A stream that gives at most five bytes a read, as a network stream may. */
    private static InputStream inParts(byte[] data) {
        return new FilterInputStream(new ByteArrayInputStream(data)) {
            public int read(byte[] b, int off, int len) throws IOException {
                // Each read is capped at five bytes, so callers see short reads. A len of 0 still
                // returns 0.
                return super.read(b, off, Math.min(len, 5));
            }
        };
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        byte[] buf = new byte[200];
        int n;
        // Loops until -1, so it gathers everything however few bytes each read returns.
        while ((n = in.read(buf, 0, buf.length)) != -1) {
            all.write(buf, 0, n);
        }
        // toString uses the platform default charset, the same one getBytes uses in these tests.
        return all.toString();
    }

    private String read(String hid, String data) throws IOException {
        InputStream in = new HIDValidatorStream(hid, new ByteArrayInputStream(data.getBytes()), "Interface number not allowed.");
        byte[] buf = new byte[200];
        // A single read of up to 200 bytes is taken as the whole result; the pages used here are
        // shorter than that.
        int n = in.read(buf, 0, buf.length);
        return new String(buf, 0, n);
    }

    @Test
    public void hardwareIdMatchAndMismatch() throws Exception {
        String page = "<interface-permission><interface-no>1-2</interface-no></interface-permission><p>page</p>";
        // The header carrying id 1-2 is removed, and only the body after it is returned.
        assertEquals("<p>page</p>", read("1-2", page));
        // Any id other than 1-2 yields the refusal text given to the constructor instead of the
        // page.
        assertEquals("Interface number not allowed.", read("9-9", page));
    }

    @Test
    public void hardwareIdCheckReadsAStreamGivenInParts() throws Exception {
        String page = "<interface-permission><interface-no>1-2</interface-no></interface-permission><p>page</p>";
        // Five-byte reads split the header over many reads, and the validator must still find and
        // strip it.
        assertEquals("<p>page</p>", readAll(new HIDValidatorStream("1-2", inParts(page.getBytes()), "Interface number not allowed.")));
        // A page with no interface-permission header passes through unchanged, so the refusal text
        // x never appears.
        assertEquals("<p>short</p>", readAll(new HIDValidatorStream("1-2", new ByteArrayInputStream("<p>short</p>".getBytes()), "x")));
    }

    @Test
    public void encryptedPageReadsBackAfterFlushAndCloseAndFromAStreamInParts() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(1024);
        // A new key pair is generated on every run from the JDK's RSA provider, so the test needs
        // no stored keys.
        KeyPair pair = gen.generateKeyPair();
        RSAKey pub = new RSAKey();
        pub.setExp(((RSAPublicKey) pair.getPublic()).getPublicExponent());
        pub.setModulus(((RSAPublicKey) pair.getPublic()).getModulus());
        // The private key takes the public key's modulus and differs only in its exponent, as an
        // RSA pair requires.
        RSAKey pri = new RSAKey();
        pri.setExp(((RSAPrivateKey) pair.getPrivate()).getPrivateExponent());
        pri.setModulus(pub.getModulus());
        ManagementCrypto crypto = new ManagementCrypto(pri, pub);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        OutputStream out = crypto.getEncryptionStream(file);
        out.write("<p>report</p>".getBytes());
        // Flushing and then closing must leave a stream that decrypts to exactly the thirteen
        // plaintext bytes, with nothing written twice.
        out.flush();
        out.close();
        // Decryption is fed five bytes at a time, to check that it copes with short reads.
        assertEquals("<p>report</p>", readAll(crypto.getDecryptionStream(inParts(file.toByteArray()))));
    }
}
