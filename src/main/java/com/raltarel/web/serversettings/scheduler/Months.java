/*
 * Iterates once over the twelve months as Month objects, pairing each localized name, with an
 * English fallback, with its 0-based Calendar month number.
 */
package com.raltarel.web.serversettings.scheduler;

import com.raltarel.web.i18n.Language;

import java.util.Iterator;

public class Months implements Iterator {

    /**
     * There is no reset, so each pass needs a new instance; after twelve next calls, another
     * throws ArrayIndexOutOfBoundsException rather than NoSuchElementException.
     */
    int index = 0;
    /**
     * Names are looked up through Language each time an instance is built and are not shared
     * between instances.
     */
    private Month[] months = new Month[]{
            new Month(Language.getInstance().getText("month.january", "January"), 0),
            new Month(Language.getInstance().getText("month.february", "February"), 1),
            new Month(Language.getInstance().getText("month.march", "March"), 2),
            new Month(Language.getInstance().getText("month.april", "April"), 3),
            new Month(Language.getInstance().getText("month.may", "May"), 4),
            new Month(Language.getInstance().getText("month.june", "June"), 5),
            new Month(Language.getInstance().getText("month.july", "July"), 6),
            new Month(Language.getInstance().getText("month.august", "August"), 7),
            new Month(Language.getInstance().getText("month.september", "September"), 8),
            new Month(Language.getInstance().getText("month.october", "October"), 9),
            new Month(Language.getInstance().getText("month.november", "November"), 10),
            new Month(Language.getInstance().getText("month.december", "December"), 11)
    };

    public boolean hasNext() {
        return index < months.length;
    }

    public Object next() {
        return months[index++];
    }

    /**
     * Does nothing; months cannot be removed.
     */
    public void remove() {
    }
}
