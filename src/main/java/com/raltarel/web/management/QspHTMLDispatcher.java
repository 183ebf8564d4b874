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
        
        if(request.getParameter("setsession") != null) {
            String key=request.getParameter("sessionKey");
            String value=request.getParameter("sessionValue");
            if(key != null) {
                request.getSession().setAttribute(key, value);
            }
        }
         
        
        String filePath=context.getRealPath(request.getServletPath());
        FileInputStream fin=new FileInputStream(filePath);
        BufferedReader in=new BufferedReader(new InputStreamReader(fin));
        String line=null;
        StringBuffer buf=new StringBuffer();
        
        boolean inside=false;
        while((line=in.readLine()) != null) {
            int start=0;
            
            if(!inside) {
                if(ps.matcher(line).find()) {
                    line=line.replaceAll(patternStart, "<%");
                    inside=true;
                }
            } else {
                if(pe.matcher(line).find()) {
                    line=line.replaceAll(patternEnd, "%>");
                    inside=false;
                }
            }

            
            // Replace all parameter, session and cookie references
            line=replace(request,line,'$');
            line=replace(request,line,'@');
            line=replace(request,line,'#');

            buf.append(line);
            buf.append("\n");
        }
        in.close();
        
        try {
            Script script=ConnectionContext.getQWinFactory().getScriptManager().createScript("", QspHTMLParser.parseScript(buf.toString()));
            out.print(script.execute());
            ConnectionContext.getQWinFactory().getScriptManager().killScript(script);
        } catch (ScriptException e) {
            throw new ServletException(e);
        } catch (CommandException e) {
            throw new ServletException(e);
        }
    }
    
    public void destroy() {
    }
    
    // Replaces any ch{name} reference with its value
    private String replace(HttpServletRequest request,String line,char ch) {
        int start=0;
        while ((start=line.indexOf(ch+"{",start)) != -1) {
            int end=line.indexOf('}',start);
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
                    value=(String)request.getSession().getAttribute(varName);
                    break;
                default:
                    value="";
                    break;
                }
                
                // Only want to insert a zero size string if no variable was given.
                if(value == null) value="";
                line=line.replace(ch+"{"+varName+"}",value);
            } else {
                break;
            }
        }
        return(line);
    }
}
