package com.raltarel.web.serversettings;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Names a grid template and the parameters it is merged with. Two references with the same name,
 * type and parameters are equal, so FormManager can cache the form by its reference.
 */
public class GridReference {

    private String name;
    private String referenceType = "normal";
    private Map parameters = new TreeMap();

    public GridReference(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(String referenceType) {
        this.referenceType = referenceType;
    }

    public Map getParameters() {
        return parameters;
    }

    public void setParameter(String key, String value) {
        parameters.put(key, value);
    }

    public String getParameter(String key) {
        return (String) parameters.get(key);
    }

    public boolean equals(Object o) {
        if (!(o instanceof GridReference)) {
            return false;
        }
        GridReference gr = (GridReference) o;
        return name.equals(gr.name) && referenceType.equals(gr.referenceType) && parameters.equals(gr.parameters);
    }

    public int hashCode() {
        return toString().hashCode();
    }

    /**
     * The name followed by the parameters as a query string, e.g. host.vm?ns=HOST&key=HOST1.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer(name);
        char sep = '?';
        for (Iterator i = parameters.entrySet().iterator(); i.hasNext(); sep = '&') {
            Map.Entry e = (Map.Entry) i.next();
            buf.append(sep).append(e.getKey()).append('=').append(e.getValue());
        }
        return buf.toString();
    }

    /**
     * Encodes the reference as hex (name, type and parameters, UTF-8) for the tree page.
     */
    public static String toHexString(GridReference gr) {
        StringBuffer plain = new StringBuffer();
        plain.append(gr.name).append('\n').append(gr.referenceType);
        for (Iterator i = gr.parameters.entrySet().iterator(); i.hasNext();) {
            Map.Entry e = (Map.Entry) i.next();
            plain.append('\n').append(e.getKey()).append('=').append(e.getValue());
        }
        StringBuffer hex = new StringBuffer();
        byte[] b = plain.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        for (int i = 0; i < b.length; i++) {
            hex.append(Character.forDigit((b[i] >> 4) & 0xF, 16)).append(Character.forDigit(b[i] & 0xF, 16));
        }
        return hex.toString();
    }

    /**
     * Reads back a reference written by toHexString.
     */
    public static GridReference toGridReference(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        String[] lines = new String(b, java.nio.charset.StandardCharsets.UTF_8).split("\n", -1);
        GridReference gr = new GridReference(lines[0]);
        gr.setReferenceType(lines[1]);
        for (int i = 2; i < lines.length; i++) {
            int eq = lines[i].indexOf('=');
            gr.setParameter(lines[i].substring(0, eq), lines[i].substring(eq + 1));
        }
        return gr;
    }
}
