/*
 * Walks a window of script array entries, from start through start + length - 1. The array is
 * loaded only once both setStart and setLength have been given values other than -1, in either
 * order.
 */
package com.raltarel.web.beans.array;

import com.raltarel.ConnectionContext;
import com.raltarel.array.Array;

import java.util.Iterator;

public class ScriptArrayList implements Iterator {

    private int start = -1, length = -1;
    private Array array;
    private int index = 0;

    public void setStart(int start) {
        this.start = start;
        if (length != -1) {
            loadArray();
        }
    }

    public void setLength(int length) {
        this.length = length;
        if (start != -1) {
            loadArray();
        }
    }

    /**
     * A failure here is swallowed and array keeps its old value, so a first failed load leaves the
     * list empty.
     */
    private void loadArray() {
        try {
            array = new Array(ConnectionContext.getQWinFactory().getScriptManager(), start, length);
        } catch (Exception e) {
        }
    }

    public boolean hasNext() {
        // A failed load leaves no array, and then the list is empty.
        return array != null && index < length;
    }

    public Object next() {
        try {
            // Reads are offset by start; with start 10, the first call reads entry 10 and the
            // second reads 11. Any failure yields null.
            return array.getIndex(start + index++);
        } catch (Exception e) {
            return null;
        }
    }

    public void remove() {
    }
}
