package com.raltarel.web.tags;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Prints the specified src parameter to the client prepending the application's name
 * to the path, e.g.:
 * 
 * <raltarel:path src="/roles.action" />
 * produces: /qwinbased/roles.action
 *  com.raltarel.web.tags.Path
 */
public class Path extends TagSupport {

    private String src;

    public void setSrc(String src) {
        this.src = src;
    }

    public int doStartTag() {
        try {
            HttpServletRequest r = (HttpServletRequest) pageContext.getRequest();
            String path = r.getContextPath() + src;
            pageContext.getOut().print(path);
        } catch (IOException e) {
        }
        return Tag.SKIP_BODY;
    }
}
