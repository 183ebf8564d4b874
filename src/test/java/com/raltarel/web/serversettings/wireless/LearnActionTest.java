/*
 * Asks LearnAction to learn units one id at a time with a timeout of 50. The loop ends when an
 * action comes back with no serial or when 19 ids have been used. A repeated serial fails the add,
 * at least two distinct units must be learnt, and the action that ended the loop must report
 * Unable to learn.
 */
package com.raltarel.web.serversettings.wireless;

import static org.junit.Assert.assertTrue;

import com.raltarel.web.TestSupport;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import webwork.action.Action;

public class LearnActionTest {

    @Test
    public void eachWaitingUnitIsLearntOnceThenNoneComes() throws Exception {
        TestSupport.database();
        TestSupport.signIn();
        Set serials = new HashSet();
        LearnAction a;
        int id = 1;
        do {
            a = new LearnAction();
            a.setId(id++);
            a.setTimeout(50);
            if (a.doExecute().equals(Action.SUCCESS)) {
                assertTrue(serials.add(a.getSerial()));
            }
        } while (a.getSerial() != null && id < 20);
        assertTrue(serials.size() >= 2);
        assertTrue(a.getErrorMessages().contains("Unable to learn"));
    }
}
