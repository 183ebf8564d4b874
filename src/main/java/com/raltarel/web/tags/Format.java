/*
 * Resolves the value attribute, keeps the integer part of a Number and prints it with the
 * DecimalFormat pattern given by the format attribute.
 */
package com.raltarel.web.tags;

import java.io.IOException;
import java.text.DecimalFormat;

import javax.servlet.jsp.tagext.Tag;

import webwork.view.taglib.WebWorkTagSupport;

/**
 * Formats an integer using the supplied format attribute.
 * com.raltarel.web.tags.Format
 */
public class Format extends WebWorkTagSupport {

    private DecimalFormat format;
    private int value;

    public Format() {
        super();

    }

    public void setFormat(String format) {
        this.format = new DecimalFormat(format);
    }

    public void setValue(String value) {
        Object o = findValue(value);
        // -1 marks an unresolved or non-numeric value; a Number such as 3.7 is truncated by
        // intValue to 3.
        this.value = -1;
        if (o != null) {

            if (o instanceof Number) {
                this.value = ((Number) o).intValue();
            }
        }
    }

    public int doStartTag() {
        // Relies on setFormat having been called first.
        String value = format.format(this.value);
        try {
            pageContext.getOut().print(value);
        } catch (IOException ioe) {
        }
        return Tag.SKIP_BODY;
    }
}
