/*
 * Checks three things about PolicyManager: it reads an unset policy as null, the first
 * setPolicyValue creates a row, and a later call changes that row instead of adding another.
 */
package com.raltarel.web.serversettings.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.raltarel.web.TestSupport;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.Test;

public class PolicyManagerTest {

    @Test
    public void firstSetInsertsThenSetUpdates() throws Exception {
        TestSupport.database();
        PolicyManager pm = new PolicyManager();
        assertNull(pm.getPolicyValue("7", "USERGRP", "STAFF"));
        pm.setPolicyValue("7", "USERGRP", "STAFF", "1");
        assertEquals("1", pm.getPolicyValue("7", "USERGRP", "STAFF"));
        pm.setPolicyValue("7", "USERGRP", "STAFF", "0");
        assertEquals("0", pm.getPolicyValue("7", "USERGRP", "STAFF"));

        // The count is read straight from the POLICY table through the JNDI data source jdbc/qwin.
        // One row for context value 7 shows that the second set updated the row rather than
        // inserting a new one.
        Connection c = ((DataSource) new InitialContext().lookup("jdbc/qwin")).getConnection();
        ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM POLICY WHERE CONTEXTVALUE = '7'");
        rs.next();
        assertEquals(1, rs.getInt(1));
        c.close();
    }
}
