/*
 * Walks the pager names read once, at construction, from the settings manager's PAGER/NAME string
 * list; if that lookup throws, names stays null and the iterator is empty.
 */
package com.raltarel.web.beans.pager;

import com.raltarel.ConnectionContext;
import com.raltarel.settings.SettingsManager;

import java.util.Iterator;

/**
 * Iterator that returns a number of pager names.
 * 
 */
public class PagerList implements Iterator {

    private int index = 0;
    private String[] names = null;

    public PagerList() {
        SettingsManager sm = ConnectionContext.getQWinFactory().getSettingsManager();
        try {
            // Any exception from getStringList is swallowed here, so hasNext must check for null.
            names = sm.getStringList("PAGER", "NAME");
        } catch (Exception e) {
        }
    }

    public boolean hasNext() {
        return names != null && index < names.length;
    }

    public Object next() {
        return names[index++];
    }

    public void remove() {
    }
}
