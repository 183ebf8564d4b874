package com.raltarel.web.serversettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A settings form built from a grid template: its fields and the Writer class that stores it.
 */
public class Form {

    private String title;
    private String writerClazz;
    private String helpId;
    private List fields = new ArrayList();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWriterClazz() {
        return writerClazz;
    }

    public void setWriterClazz(String writerClazz) {
        this.writerClazz = writerClazz;
    }

    /**
     * @return the id of the form's text in the help file (HelpAction)
     */
    public String getHelpId() {
        return helpId;
    }

    public void setHelpId(String helpId) {
        this.helpId = helpId;
    }

    public List getFields() {
        return fields;
    }

    public void addField(Field field) {
        fields.add(field);
    }

    /**
     * @return the field with this name, or null
     */
    public Field getField(String name) {
        for (Iterator i = fields.iterator(); i.hasNext();) {
            Field f = (Field) i.next();
            if (f.getName().equals(name)) {
                return f;
            }
        }
        return null;
    }
}
