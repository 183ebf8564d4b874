/*
 * Prints the CRC32 checksum of the resolved value attribute as lowercase hex, without leading
 * zeros.
 */
package com.raltarel.web.tags;

import java.io.IOException;
import java.util.zip.CRC32;

import javax.servlet.jsp.tagext.Tag;

import webwork.view.taglib.WebWorkTagSupport;

/**
 * Prints crc32 checksum of supplied value attribute.
 * com.raltarel.web.tags.CRC32Tag
 */
public class CRC32Tag extends WebWorkTagSupport {

    /**
     * Stays at its previous value when setValue resolves to null.
     */
    private String value = "";

    public CRC32Tag() {
        super();
    }

    public void setValue(String value) {
        Object o = findValue(value);
        if (o != null) {
            this.value = o.toString();
        }
    }

    public int doStartTag() {
        CRC32 c = new CRC32();
        // getBytes uses the platform default charset, so checksums of non-ASCII text depend on it.
        c.update(this.value.getBytes());
        try {
            pageContext.getOut().print(Long.toHexString(c.getValue()));
        } catch (IOException e) {
            e.printStackTrace();  
        }
        return Tag.SKIP_BODY;

    }
}
