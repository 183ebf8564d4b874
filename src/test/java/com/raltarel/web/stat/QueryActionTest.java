/*
 * Signs in and passes the session id to QueryAction, which answers the query named by typ and
 * returns the reply as bytes. The file, branch and date go in as further request parameters.
 * statlst lists file names one per line. statrun returns text for the named file that includes the
 * branch and only the rows for the given date.
 */
package com.raltarel.web.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.raltarel.web.TestSupport;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import webwork.action.ActionContext;

public class QueryActionTest {

    private String sessionID;

    private QueryAction query(String typ, String file) throws Exception {
        Map params = new HashMap();
        params.put("typ", typ);
        params.put("file", file);
        params.put("branch", "North");
        params.put("date", "2024-03-05");
        ActionContext.setSingleValueParameters(params);
        QueryAction a = new QueryAction();
        a.setSessionID(sessionID);
        // doExecute succeeds even for an unknown file, so a missing result shows only as null
        // data.
        assertEquals("success", a.doExecute());
        return a;
    }

    @Test
    public void serverAnswersTheQueryWithAFile() throws Exception {
        TestSupport.database();
        sessionID = TestSupport.signIn().getSessionID();
        String list = new String(query("statlst", null).getData(), "UTF-8");
        assertTrue(list.contains("tickets.csv\n"));
        String run = new String(query("statrun", "tickets.csv").getData(), "UTF-8");
        assertTrue(run.contains("branch=North"));
        assertTrue(run.contains("2024-03-05;Cash;97;97"));
        assertTrue(!run.contains("2024-03-04"));
        assertNull(query("statrun", "nothere.csv").getData());
    }
}
