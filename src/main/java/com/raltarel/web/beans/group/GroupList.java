/*
 * Iterates over the groups fetched from the queue manager when the list is constructed. A failed
 * fetch leaves the list empty and never throws to the caller.
 */
package com.raltarel.web.beans.group;

import com.raltarel.ConnectionContext;
import com.raltarel.group.Group;
import com.raltarel.queue.QueueManager;

import java.util.Iterator;

/**
 * List of groups..
 */
public class GroupList implements Iterator {

    private int currentIndex = 0;
    private QueueManager qm;
    private Group group[];

    /**
     * Constructs the group iterator.
     */
    public GroupList() {
        // Any exception is swallowed, so group stays null and hasNext reports no elements.
        try {
            qm = ConnectionContext.getQWinFactory().getQueueManager();
            group = qm.getGroups();
        } catch (Exception e) {
        }
    }

    /**
     * Has more elements.
     */
    public boolean hasNext() {
        return (group != null && currentIndex < group.length);
    }

    /**
     * Get the next element.
     */
    public Object next() {
        // Index past the end throws, so callers must check hasNext first.
        return group[currentIndex++];
    }

    /**
     * Remove.
     */
    public void remove() {
    }
}
