/*
 * Drives the priority line actions on seeded priorities with a signed-in user and reads the result
 * back through PriorityLoader. The saver takes some line data, such as btnMapping and basedOn,
 * from the request, so it goes in through ActionContext parameters rather than setters.
 */
package com.raltarel.web.serversettings.priority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.raltarel.priority.Line;
import com.raltarel.web.TestSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import webwork.action.ActionContext;

public class PriorityLineTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.database();
        TestSupport.signIn();
    }

    /**
     * Asserts success before returning, which holds even for numbers with no priority; such
     * numbers show only as a null getPriority.
     */
    private PriorityLoader load(int priorityNo) {
        PriorityLoader l = new PriorityLoader();
        l.setPriorityNo(priorityNo);
        assertEquals("success", l.doExecute());
        return l;
    }

    /** A new line of seeded priority 3 (one type 18 line) made type 13, as line.jsp sends it. */
    @Test
    public void newType13LineIsStoredWithAType18LineAfterIt() throws Exception {
        LineLoader loader = new LineLoader();
        loader.setPriorityNo(3);
        assertEquals("success", loader.doExecute());
        // n is the new line's number and also its index in the saved list. For example, with n = 1
        // the list must hold 3 lines and the new line's string must read 13,4,2,1,2,2,3. Its third
        // value equals the index of the type 18 line that follows it.
        int n = loader.getLine().getLineNumber();

        LineTypeSetter setter = new LineTypeSetter();
        setter.setType(13);
        assertEquals("success", setter.doExecute());

        Map params = new HashMap();
        params.put("btnMapping", "1,2,2,3");
        params.put("basedOn", "4");
        ActionContext.setSingleValueParameters(params);
        LineSaver saver = new LineSaver();
        saver.setPriorityNo(3);
        saver.setLineNo(n);
        saver.setType(13);
        assertEquals("success", saver.doExecute());

        List lines = load(3).getPriority().getLines();
        assertEquals(n + 2, lines.size());
        assertEquals("13,4," + (n + 1) + ",1,2,2,3", ((Line) lines.get(n)).getIniString());
        assertEquals(18, ((Line) lines.get(n + 1)).getType());
        assertEquals("2", load(3).getPriority().getPriorityProgram());
    }

    /** Seeded priority 2 runs a type 13 line, then a type 18 line; the page counts lines from 1. */
    @Test
    public void removerRemovesTheLineCountedFromOne() throws Exception {
        LineRemover remover = new LineRemover();
        remover.setPriority(2);
        remover.setLine(1);
        assertEquals("success", remover.doExecute());

        // setLine(1) took out the first line, the type 13 one, so only the type 18 line is left.
        List lines = load(2).getPriority().getLines();
        assertEquals(1, lines.size());
        assertEquals(18, ((Line) lines.get(0)).getType());
    }

    @Test
    public void numberOutOfRangeLoadsNoPriority() {
        assertNull(load(4).getPriority());
        assertNull(load(0).getPriority());
    }
}
