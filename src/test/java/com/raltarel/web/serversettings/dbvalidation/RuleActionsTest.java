/*
 * Tests the database validation rule actions and RuleManager over the JNDI data source. The first
 * test creates a rule, saves fields on it, reads it back and lists it, counting
 * INFORMATION_SCHEMA.SESSIONS before and after to check that connections are given back. The
 * second creates rules from four threads at once and needs 40 distinct ids. The third sets
 * PARAMS.LASTID for DBFILTER and checks that new ids follow it and that LASTID moves along with
 * them.
 */
package com.raltarel.web.serversettings.dbvalidation;

import static org.junit.Assert.assertEquals;

import com.raltarel.web.TestSupport;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;

import webwork.action.Action;

public class RuleActionsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.database();
    }

    private static int openSessions(Connection c) throws Exception {
        // Counts open database sessions, used here to measure connections the actions still hold.
        ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS");
        rs.next();
        return rs.getInt(1);
    }

    @Test
    public void createdRuleIsSavedAndListed() throws Exception {
        Connection c = ((DataSource) new InitialContext().lookup("jdbc/qwin")).getConnection();
        // Taken before any action runs; the test's own connection is part of both counts.
        int sessions = openSessions(c);
        CreateRuleAction create = new CreateRuleAction();
        assertEquals(Action.SUCCESS, create.doExecute());
        SaveRuleAction save = new SaveRuleAction();
        save.setId(create.getId());
        save.setColumn("LOGONNAME");
        save.setFilterType(2);
        save.setFilterValue("^[a-z]+$");
        save.setMinLength(3);
        save.setComment("logon names");
        assertEquals(Action.SUCCESS, save.doExecute());
        GetRuleAction get = new GetRuleAction();
        get.setId(create.getId());
        assertEquals(Action.SUCCESS, get.doExecute());
        assertEquals("LOGONNAME", get.getRule().getColumn());

        // a rule id that was never created is not saved
        save.setId(create.getId() + 1);
        assertEquals(Action.ERROR, save.doExecute());

        List rules = new RuleListAction().getRules();
        // Exactly one rule is listed, so the refused save added none.
        assertEquals(1, rules.size());
        Rule r = (Rule) rules.get(0);
        assertEquals(create.getId(), r.getId());
        assertEquals("LOGONNAME", r.getColumn());
        assertEquals(2, r.getFilterType());
        assertEquals("^[a-z]+$", r.getFilterValue());
        assertEquals(3, r.getMinLength());
        assertEquals("logon names", r.getComment());
        // each action gave back the connection it opened
        assertEquals(sessions, openSessions(c));
        c.close();
    }

    @Test
    public void rulesCreatedAtOnceGetDistinctIds() throws Exception {
        // the first connection runs the seed scripts alone
        ((DataSource) new InitialContext().lookup("jdbc/qwin")).getConnection().close();
        // Synchronized, since four threads add to it at once.
        final List ids = Collections.synchronizedList(new ArrayList());
        Thread[] users = new Thread[4];
        for (int t = 0; t < users.length; t++) {
            users[t] = new Thread() {
                public void run() {
                    for (int i = 0; i < 10; i++) {
                        CreateRuleAction create = new CreateRuleAction();
                        // Only successful creations are counted, so any failure shows up as fewer
                        // than 40 ids.
                        if (Action.SUCCESS.equals(create.doExecute())) {
                            ids.add(Integer.valueOf(create.getId()));
                        }
                    }
                }
            };
            users[t].start();
        }
        for (int t = 0; t < users.length; t++) {
            users[t].join();
        }
        // 40 is 4 threads times 10 creations; a set of the same size means no two creations got
        // the same id.
        assertEquals(40, ids.size());
        assertEquals(40, new HashSet(ids).size());
    }

    @Test
    public void nextIdFollowsLastIdInParams() throws Exception {
        Connection c = ((DataSource) new InitialContext().lookup("jdbc/qwin")).getConnection();
        // JDBC connections autocommit by default, so RuleManager's own connection sees LASTID 41.
        c.createStatement().execute("UPDATE PARAMS SET LASTID = 41 WHERE TABLENAME = 'DBFILTER'");
        // Each createRule takes LASTID plus one, so 41 gives 42, and then 43.
        assertEquals(42, new RuleManager().createRule().getId());
        assertEquals(43, new RuleManager().createRule().getId());
        ResultSet rs = c.createStatement().executeQuery("SELECT LASTID FROM PARAMS WHERE TABLENAME = 'DBFILTER'");
        rs.next();
        // The counter is written back and holds the last id issued.
        assertEquals(43, rs.getInt(1));
        c.close();
    }
}
