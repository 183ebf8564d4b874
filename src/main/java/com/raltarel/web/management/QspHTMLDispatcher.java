/*
 * Serves a page by reading the requested file from disk and running it as script. Blocks opened by
 * the QWINSCRIPT script tag and closed by </script> are turned into <% %> tags line by line.
 * QspHTMLParser.parseScript then turns the page into script source, and ${name}, @{name} and
 * #{name} references are replaced with request parameter, session attribute and cookie values. The
 * script comes from the QWin factory's ScriptManager, its output is printed as text/html, and it
 * is killed even if execution fails. Script and command failures are rethrown as ServletException.
 */
package com.raltarel.web.management;

import com.raltarel.ConnectionContext;
import com.raltarel.connection.CommandException;
import com.raltarel.scripting.Script;
import com.raltarel.scripting.ScriptException;
import com.raltarel.web.security.CookieUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.regex.Pattern;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class QspHTMLDispatcher implements Filter {
    private String path;
    /**
     * Allows any whitespace after < and before >, and at least one space after script; the
     * language text must appear in double quotes exactly as written.
     */
    private String patternStart="<\\s*script\\s+\"LANGUAGE=QWINSCRIPT\"\\s*>";
    private String patternEnd="</script>";
    private Pattern ps=Pattern.compile(patternStart);
    private Pattern pe=Pattern.compile(patternEnd);
    private ServletContext context;
    
    public QspHTMLDispatcher() {
    }
    
    public void init(FilterConfig filterConfig) throws ServletException {
        path=filterConfig.getInitParameter("path");
        context=filterConfig.getServletContext();
    }
    
    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain) throws IOException, ServletException {
        HttpServletRequest request=(HttpServletRequest)servletRequest;
        PrintWriter out=servletResponse.getWriter();
        servletResponse.setContentType("text/html");
        
        // This runs before references are replaced, so an @{key} on the same page already sees a
        // value set by this request.
        if(request.getParameter("setsession") != null) {
            String key=request.getParameter("sessionKey");
            String value=request.getParameter("sessionValue");
            if(key != null) {
                // Kept apart from the application's own session values
                request.getSession().setAttribute("qsp."+key, value);
            }
        }
         
        
        // Maps the requested servlet path to a file inside the web application.
        String filePath=context.getRealPath(request.getServletPath());
        FileInputStream fin=new FileInputStream(filePath);
        BufferedReader in=new BufferedReader(new InputStreamReader(fin));
        String line=null;
        StringBuffer buf=new StringBuffer();
        
        boolean inside=false;
        // inside carries across lines, so a block may span several lines. A line holding both tags
        // is handled in one pass because the end check follows the start check.
        while((line=in.readLine()) != null) {
            if(!inside) {
                if(ps.matcher(line).find()) {
                    line=line.replaceAll(patternStart, "<%");
                    inside=true;
                }
            }
            if(inside) {
                if(pe.matcher(line).find()) {
                    line=line.replaceAll(patternEnd, "%>");
                    inside=false;
                }
            }

            buf.append(line);
            buf.append("\n");
        }
        in.close();
        
        try {
            String source=QspHTMLParser.parseScript(buf.toString());
            // Replace all parameter, session and cookie references, once the page is script, so their values go in as string data
            source=replace(request,source,'$');
            source=replace(request,source,'@');
            source=replace(request,source,'#');
            Script script=ConnectionContext.getQWinFactory().getScriptManager().createScript("", source);
            try {
                out.print(script.execute());
            } finally {
                ConnectionContext.getQWinFactory().getScriptManager().killScript(script);
            }
        } catch (ScriptException e) {
            throw new ServletException(e);
        } catch (CommandException e) {
            throw new ServletException(e);
        }
    }
    
    public void destroy() {
    }
    
    // Replaces any ch{name} reference with its value, escaped inside a string literal or else made one
    private String replace(HttpServletRequest request,String line,char ch) {
        // Each search starts from start, which after a replacement points past the inserted value,
        // so text that came from a value is never expanded again.
        int start=0;
        while ((start=line.indexOf(ch+"{",start)) != -1) {
            int end=line.indexOf('}',start);
            // A reference with no closing brace ends the scan and leaves the rest of the source as
            // it is.
            if (end != -1) {
                String varName=line.substring(start+2,end);
                String value=null;
                switch(ch) {
                case '$':
                     value=request.getParameter(varName);
                     break;
                case '#':
                    value=CookieUtils.getCookieValue(request, varName);
                    break;
                case '@':
                    // A value stored through setsession under the qsp. prefix wins; otherwise the
                    // plain session attribute is used.
                    value=(String)request.getSession().getAttribute("qsp."+varName);
                    if(value == null) value=(String)request.getSession().getAttribute(varName);
                    break;
                default:
                    value="";
                    break;
                }
                
                // Only want to insert a zero size string if no variable was given.
                if(value == null) value="";
                // Escapes backslash, quote and newline so the value stays one literal. Example:
                // name=a"b in print(${name}) is outside a literal, so the source becomes
                // print("a\"b").
                value=value.replace("\\","\\\\").replace("\"","\\\"").replace("\n","\\n");
                if(!inLiteral(line,start)) value="\""+value+"\"";
                line=line.substring(0,start)+value+line.substring(end+1);
                start+=value.length();
            } else {
                break;
            }
        }
        return(line);
    }

    // Tells whether pos in the script source lies inside a string literal
    private static boolean inLiteral(String src,int pos) {
        // Toggles on each double quote before pos; inside a literal a backslash skips the next
        // character, so an escaped quote does not toggle. Example: in x "ab ${n}, one quote comes
        // before the $, so the reference is inside a literal.
        boolean in=false;
        for(int i=0;i<pos;i++) {
            char c=src.charAt(i);
            if(c == '\\' && in) i++;
            else if(c == '"') in=!in;
        }
        return in;
    }
}
