package com.raltarel.web.tags;

import com.raltarel.ConnectionContext;

import javax.servlet.jsp.tagext.Tag;

import webwork.view.taglib.WebWorkTagSupport;

/**
 * Extracts a setting {String value} from the qwinbased_settings by the given key
 * and namespace and writes it to the jsp page.
 * Non valid input will not result in any printed output even if a NULL or Exception
 * occurs.
 * com.raltarel.web.tags.Setting
 */
public class Setting extends WebWorkTagSupport {

    private String namespace;
    private String key;

    public Setting() {
        super();
    }

    public void setNamespace(String namespace) {
        Object o = findValue(namespace);
        if (o != null) {
            this.namespace = o.toString();
        }
    }

    public void setKey(String key) {
        Object o = findValue(key);
        if (o != null) {
            this.key = o.toString();
        }
    }

    public int doStartTag() {
        try {
            String val = ConnectionContext.getQWinFactory().getSettingsManager().getStringSetting(this.key, this.namespace);
            pageContext.getOut().print(val);
        } catch (Exception e) {
            // We should write something to the logs here...
        }
        return Tag.SKIP_BODY;
    }
}
