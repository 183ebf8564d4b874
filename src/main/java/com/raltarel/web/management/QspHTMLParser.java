package com.raltarel.web.management;

import com.raltarel.scripting.ScriptException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

/**
* This class takes HTML with script code and turns every line
* that is not script code into a quoted string line.
*/
public class QspHTMLParser {
    public static final String SCRIPT_LANG_START="<%";
    public static final String SCRIPT_LANG_END="%>";
    
    /**
     * Parses a string of data, stripping out script tags and
     * converting the rest into a printout. This is to deliver HTML.
     * 
     * @param src Source html/script code.
     * @return	Parsed script, ready for executing.
     * @throws com.raltarel.scripting.ScriptException Something went wrong during parse.
     * @throws java.io.IOException Could not read from stream.
     */
    public static String parseScript(String src) throws ScriptException, IOException {
        boolean eof=false;
        int pos=0;
        StringBuffer out=new StringBuffer();
        
        while (!eof) {
            int next=0;
            int end=0;
            end=src.indexOf(SCRIPT_LANG_START, pos);
            if (end == -1) {
                out.append(toPlainText(src.substring(pos)));
                break;
            }
            out.append(toPlainText(src.substring(pos, end)));
            if ((next=src.indexOf(SCRIPT_LANG_START, end)) == -1) {
                out.append(src.substring(pos));
                    break;
            }
            if ((end=src.indexOf(SCRIPT_LANG_END, next)) == -1) {
                throw new ScriptException("Missing "+SCRIPT_LANG_END, 0);
            }
            
            // Add the script code
            out.append(src.substring(next+SCRIPT_LANG_START.length(), end));
            pos=end+SCRIPT_LANG_END.length();
        }
        
        return out.toString();
    }
    
    private static String toPlainText(String text) throws IOException {
        BufferedReader sr=new BufferedReader(new StringReader(text));
        StringBuffer out=new StringBuffer();
        String line;
        
        while ((line=sr.readLine()) != null) {
            line=line.replace("\\","\\\\");
            line=line.replaceAll("\\\"","\\\\\"");
            out.append("\"").append(line).append("\\n\"\n");
        }
        
        return out.toString();
    }
}
