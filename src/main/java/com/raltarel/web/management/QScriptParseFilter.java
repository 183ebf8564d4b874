/*
 * Buffers everything written to it and, on flush or close, turns the buffered page into one script
 * source. The whole text is wrapped in double quotes and each <% and %> becomes a quote mark, so
 * HTML parts end up as string literals and the code between tags stands outside them. The source
 * is run by the ScriptManager, the script is killed afterwards even if it fails, and its output
 * goes to the wrapped writer. Each flush handles and then clears only what was buffered since the
 * last one.
 */
package com.raltarel.web.management;

import com.raltarel.connection.CommandException;
import com.raltarel.scripting.Script;
import com.raltarel.scripting.ScriptException;
import com.raltarel.scripting.ScriptManager;

import java.io.IOException;
import java.io.Writer;

/**
 * Holds a writer that parses HTML data looking for &lt;% %&gt; tags (qscript)
 * script language. Once parsed, it is executed by the script engine and delivered
 * to output.
 */
public class QScriptParseFilter extends Writer  {

    ScriptManager sm;
    Writer out;
    /**
     * Text written since the last flush or close; dataDone rewrites it in place into script source
     * and empties it at the end.
     */
    StringBuffer allData;
    
    public QScriptParseFilter(Writer out, ScriptManager sm) {
        super(out);
        this.out=out;
        this.sm=sm;
        allData=new StringBuffer();
    }
    
    public void write(char[] buf, int off, int len) throws IOException {
        // Only buffers; nothing reaches out until flush or close.
        allData.append(buf, off, len);
    }
    
    public void flush() throws IOException {
        dataDone();
    }
    
    public void close() throws IOException {
        dataDone();
        out.close();
    }
    
    private void dataDone() throws IOException {
        StringBuffer result;
        boolean startTag=true;
        int start=allData.indexOf("<%");
        Script s;
        if (start == -1) {
            result=allData;
        } else {
            // The opening quote starts the first string literal, and start moves by one to keep
            // pointing at the first <%. Example: a<%x%>b ends up as "a" x "b" by the time the
            // closing quote is added.
            allData.insert(0, '"');
            start++;
            // -2 marks the first pass, which reuses the <% already found instead of searching
            // again.
            int lastend=-2;
            while (true) {
                if (lastend != -2) {
                    if (startTag) {
                        // Searching from start+2 skips the two characters just written in place of
                        // the previous tag.
                        start=allData.indexOf("<%", start+2);
                    } else {
                        start=allData.indexOf("%>", start+2);
                    }
                } else {
                    lastend=0;
                }
                if (startTag || start == -1) {
                    // Non-script text (ie. HTML) ahead, replace any \r\n in it with a <!--CR-->
                    if (start == -1) start=allData.length();
                    int t;
                    // Each CRLF before start becomes a nine-character marker, so start shifts by
                    // seven to stay on the same tag. The marker keeps line breaks out of the
                    // string literal and is turned back into a newline in the script output.
                    while ((t=allData.indexOf("\r\n", lastend+1)) <= start && t != -1) {
                            lastend=t;
                            allData.replace(lastend, lastend+2, "<!--CR-->");
                            start+=7;
                    }
                    // When no tag remains, start was set to the text length, and -1 sends control
                    // to the finishing branch.
                    if (start >= allData.length()) {
                        start=-1;
                    }
                }
                if (start == -1) {
                    // Done, all text added.
                    allData.append('"');
                    try {
                        System.out.println(allData.toString());
                        s=sm.createScript("", allData.toString());
                        try {
                            result=new StringBuffer(s.execute());
                        } finally {
                            sm.killScript(s);
                        }
                        start=0;
                        while (true) {
                            start=result.indexOf("<!--CR-->", start);
                            if (start == -1) break;
                            result.replace(start, start+9, "\n");
                            start++;
                        }
                    } catch (ScriptException e) {
                        // startTag is false here only when the search for %> ran out, so the
                        // message reports an unclosed tag; the source is shown with markers turned
                        // back into newlines.
                        throw new IOException(e.getMessage()+((!startTag)?".\n <% found but is not closed.\n":"")+". Source:\n"+allData.toString().replaceAll("<!--CR-->", "\n"));
                    } catch (CommandException e) {
                        throw new IOException(e.getMessage());
                    }
                    break;
                } else {
                    // Replace the tag with a quotemark, closing or reopening the string literal.
                    if (startTag) {
                        allData.replace(start, start+2, "\" ");
                    } else {
                        allData.replace(start, start+2, " \"");
                    }
                }
                if (!startTag) lastend=start;
                startTag=!startTag;
            }
        }
        out.write(result.toString());
        out.flush();
        // Clearing lets the writer take more text after a flush.
        allData.setLength(0);
    }
}
