package com.raltarel.web.serversettings.dbvalidation;

import static org.junit.Assert.assertEquals;

import com.raltarel.web.TestSupport;

import java.sql.Connection;
import java.sql.ResultSet;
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

    @Test
    public void createdRuleIsSavedAndListed() throws Exception {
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

        List rules = new RuleListAction().getRules();
        assertEquals(1, rules.size());
        Rule r = (Rule) rules.get(0);
        assertEquals(create.getId(), r.getId());
        assertEquals("LOGONNAME", r.getColumn());
        assertEquals(2, r.getFilterType());
        assertEquals("^[a-z]+$", r.getFilterValue());
        assertEquals(3, r.getMinLength());
        assertEquals("logon names", r.getComment());
    }

    @Test
    public void nextIdFollowsLastIdInParams() throws Exception {
        Connection c = ((DataSource) new InitialContext().lookup("jdbc/qwin")).getConnection();
        c.createStatement().execute("UPDATE PARAMS SET LASTID = 41 WHERE TABLENAME = 'DBFILTER'");
        assertEquals(42, new RuleManager().createRule().getId());
        assertEquals(43, new RuleManager().createRule().getId());
        ResultSet rs = c.createStatement().executeQuery("SELECT LASTID FROM PARAMS WHERE TABLENAME = 'DBFILTER'");
        rs.next();
        assertEquals(43, rs.getInt(1));
        c.close();
    }
}
