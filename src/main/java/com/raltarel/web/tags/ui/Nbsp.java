package com.raltarel.web.tags.ui;

import java.io.IOException;

import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

/**
 * Escapes data within the body tag by the following changes:
 * <ul>
 * <li> ' ' &rarr; &nbsp; </li>
 * </ul>
 * com.raltarel.web.tags.ui.Nbsp
 */
public class Nbsp extends BodyTagSupport {

    public int doEndTag() {

        String bodyText = this.bodyContent.getString();
        bodyText = bodyText.replaceAll(" ", "&nbsp;");
        try {
            pageContext.getOut().print(bodyText);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return Tag.EVAL_PAGE;
    }

}
