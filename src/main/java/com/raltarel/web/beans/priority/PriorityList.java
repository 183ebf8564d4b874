/*
 * Iterates the Priority objects that the priority manager returns when the list is built; index
 * starts at zero, and next does not check bounds itself.
 */
package com.raltarel.web.beans.priority;

import com.raltarel.ConnectionContext;
import com.raltarel.priority.Priority;
import com.raltarel.priority.PriorityLoadException;
import com.raltarel.priority.PriorityManager;

import java.util.Iterator;

/**
 * Iterator that returns the Priority objects.
 * 
 */
public class PriorityList implements Iterator {

    private Priority[] priorities;
    private int index;

    public PriorityList() {
        try {
            PriorityManager pm =
                    ConnectionContext.getQWinFactory().getPriorityManager();
            priorities = pm.getPriorities();
        } catch (PriorityLoadException pr) {
        }
    }

    /**
     * 
     * @see java.util.Iterator#hasNext()
     */
    public boolean hasNext() {
        // priorities is left null when getPriorities throws PriorityLoadException, so this null
        // check makes such a list empty instead of failing.
        return priorities != null && index < priorities.length;
    }

    /**
     * 
     * @see java.util.Iterator#next()
     */
    public Object next() {
        return priorities[index++];
    }

    public void remove() {
    }
}
