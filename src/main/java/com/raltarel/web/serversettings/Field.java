package com.raltarel.web.serversettings;

import java.util.HashMap;
import java.util.Map;

/**
 * One field of a settings form: its name, type (number, text, time, script, checkbox, ...),
 * value and the parameters the grid template gave it (min, max, regexp, ns, key, ...).
 */
public class Field {

    private String name;
    private String type;
    private String value;
    private String label;
    private Map params = new HashMap();

    public Field(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getParam(String key) {
        return (String) params.get(key);
    }

    public void setParam(String key, String value) {
        params.put(key, value);
    }
}
