/*
 * Exercises the matter actions on a prepared database with a signed-in user: MatterCreator makes a
 * matter, MatterSaver writes fields onto it and MatterLoader reads it back. The number getMatterId
 * returns is the key that both the saver, as its line id, and the loader take. The matter's own id
 * is a separate field that can be edited but must not clash with another matter's.
 */
package com.raltarel.web.serversettings.matter;

import static org.junit.Assert.assertEquals;

import com.raltarel.web.TestSupport;
import com.raltarel.workstation.mattercode.Matter;

import org.junit.Before;
import org.junit.Test;

public class MatterActionsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.database();
        TestSupport.signIn();
    }

    private int create() throws Exception {
        MatterCreator c = new MatterCreator();
        assertEquals("success", c.doExecute());
        return c.getMatterId();
    }

    private MatterSaver saver(int lineId, int id, String name) {
        MatterSaver s = new MatterSaver();
        s.setLineId(lineId);
        s.setId(id);
        s.setName(name);
        s.setTime(15);
        return s;
    }

    private Matter load(int lineId) {
        MatterLoader l = new MatterLoader();
        l.setMatterId(lineId);
        return l.getMatter();
    }

    @Test
    public void createdMatterIsSavedAndLoadsAgain() throws Exception {
        int line = create();
        // Adding 1000 gives an id other than the matter's current one, so the later check proves
        // the id really changed.
        int id = load(line).getId() + 1000;
        assertEquals("success", saver(line, id, "Pensions").doExecute());
        Matter m = load(line);
        assertEquals(id, m.getId());
        assertEquals("Pensions", m.getName());
        assertEquals(15, m.getTime());
    }

    @Test
    public void idOfAnotherMatterIsRefused() throws Exception {
        int first = create();
        int second = create();
        int taken = load(first).getId();
        int own = load(second).getId();
        MatterSaver s = saver(second, taken, "Taxes");
        assertEquals("error", s.doExecute());
        assertEquals("The id can not be the same as another Mattercode", s.getErrorMessages().iterator().next());
        // The refused save left the second matter untouched: it keeps its own id, and a new
        // matter's name stays empty.
        assertEquals(own, load(second).getId());
        assertEquals("", load(second).getName());
    }
}
