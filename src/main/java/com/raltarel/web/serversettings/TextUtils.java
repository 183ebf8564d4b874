package com.raltarel.web.serversettings;

/**
 * Text helpers the grid templates call as $utils.
 */
public class TextUtils {

    /**
     * Escapes a value for the XML the templates produce; null gives an empty string.
     */
    public String xml(String value) {
        if (value == null) {
            return "";
        }
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
            case '&': buf.append("&amp;"); break;
            case '<': buf.append("&lt;"); break;
            case '>': buf.append("&gt;"); break;
            case '"': buf.append("&quot;"); break;
            default: buf.append(c);
            }
        }
        return buf.toString();
    }

    /**
     * Returns entry index (counted from 0) of a comma-separated list, escaped as xml does, or an empty
     * string when the list is null or shorter. Example: item("TCP_IP,65100,0", "1") is "65100".
     */
    public String item(String list, String index) {
        if (list == null) {
            return "";
        }
        String[] items = list.split(",", -1);
        int i = Integer.parseInt(index);
        return i < items.length ? xml(items[i]) : "";
    }
}
