/*
 * Sets workstation 4's priority to 3 with a fixed priority of 5. It checks that the workstation
 * reports the fixed value and that the value is stored in the TERMINAL FIXED_PRIORITY list.
 */
package com.raltarel.workstation;

import static org.junit.Assert.assertEquals;

import com.raltarel.ConnectionContext;
import com.raltarel.web.TestSupport;

import org.junit.Test;

import webwork.action.Action;

public class WorkstationPrioActionTest {

    @Test
    public void fixedPriorityOverridesAndIsKeptInTheGroupSetting() throws Exception {
        TestSupport.database();
        TestSupport.signIn();
        WorkstationPrioAction a = new WorkstationPrioAction();
        a.setWorkstation(4);
        a.setPriority(3);
        a.setFixedPriority(5);
        assertEquals(Action.SUCCESS, a.doExecute());
        assertEquals(5, ConnectionContext.getQWinFactory().getWorkstation(4).getPriority());
        String[] fixed = ConnectionContext.getQWinFactory().getSettingsManager().getStringList("TERMINAL", "FIXED_PRIORITY");
        // Workstation 4's value is read at index 3, one below its number.
        assertEquals("5", fixed[3]);
    }
}
