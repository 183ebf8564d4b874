/*
 * Writes the tag body with each backslash doubled, e.g. a\b is written as a\\b.
 */
package com.raltarel.web.tags;

import java.io.IOException;

import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * Escapes data within the body tag with double backslashes
 * com.raltarel.web.tags.BSEscape
 */
public class BSEscape extends BodyTagSupport {

    public int doEndTag() {

        String bodyText = this.bodyContent.getString();
        // Both arguments are regexes: the first matches one backslash, and the replacement writes
        // two.
        bodyText = bodyText.replaceAll("\\\\", "\\\\\\\\");
        try {
            pageContext.getOut().print(bodyText);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return Tag.EVAL_PAGE;
    }

}
