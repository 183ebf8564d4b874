/*
 * Checks that HelpAction maps a help id to its file and falls back to HelpNotFound.htm for an
 * unknown id, with doExecute returning SUCCESS in every case.
 */
package com.raltarel.web.help;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import webwork.action.Action;

public class HelpActionTest {

    private String helpFile(String id) {
        HelpAction a = new HelpAction();
        a.setHelpId(id);
        assertEquals(Action.SUCCESS, a.doExecute());
        return a.getHelpFile();
    }

    @Test
    public void mappingGivesTheHelpFileOfAnIdAndHelpNotFoundOtherwise() {
        assertEquals("password.htm", helpFile("password"));
        assertEquals("sessions.htm", helpFile("sessions"));
        assertEquals("HelpNotFound.htm", helpFile("nosuch"));
    }
}
