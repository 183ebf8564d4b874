/*
 * Reads and writes single values in a POLICY table keyed by ContextValue, ContextType and
 * PolicyItem. One instance, obtained through getInstance, holds one JDBC connection taken from the
 * data source at the JNDI path in the database.jndiPath setting. Both data methods are
 * synchronized on the instance, so calls through it never use the connection concurrently.
 * setPolicyValue reads the current value first, then inserts or updates.
 */
package com.raltarel.web.serversettings.policy;

import com.raltarel.Configuration;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class PolicyManager
{

    private Connection conn;
    /**
     * Created lazily in getInstance; if construction throws, pm stays null and the next call tries
     * again.
     */
    private static PolicyManager pm;

    public static synchronized PolicyManager getInstance() throws SQLException, NamingException
    {
        if(pm == null)
            pm = new PolicyManager();
        return pm;
    }

    /**
     * Throws NamingException when database.jndiPath is unset, before any lookup is attempted.
     */
    public PolicyManager() throws SQLException, NamingException
    {
        String jndi = Configuration.getInstance().getProperty("database.jndiPath");
        if(jndi != null)
        {
            Context ctx = new InitialContext();
            DataSource ds = (DataSource)ctx.lookup(jndi);
            conn = ds.getConnection();
        } else
        {
            throw new NamingException("database.jndiPath not set");
        }
    }

    public synchronized String getPolicyValue(String ContextValue, String ContextType, String PolicyItem)
        throws SQLException
    {
        // Each call prepares a fresh statement and closes it in finally, even when execution
        // throws.
        PreparedStatement stmnt = conn.prepareStatement("SELECT PolicyValue FROM POLICY WHERE ContextValue=? AND ContextType = ? AND PolicyItem=?");
        try
        {
            stmnt.setString(1, ContextValue);
            stmnt.setString(2, ContextType);
            stmnt.setString(3, PolicyItem);
            ResultSet rs = stmnt.executeQuery();
            String value = null;
            // Only the first matching row is read. No match gives null, which setPolicyValue takes
            // to mean the key is absent.
            if(rs.next())
                value = rs.getString("PolicyValue");
            rs.close();
            return value;
        }
        finally
        {
            stmnt.close();
        }
    }

    public synchronized void setPolicyValue(String ContextValue, String ContextType, String PolicyItem, String value)
        throws SQLException
    {
        PreparedStatement stmnt;
        // Both statements take their parameters in the same order, the value first and then the
        // three key parts, so one binding block serves either statement.
        if(getPolicyValue(ContextValue, ContextType, PolicyItem) == null)
            stmnt = conn.prepareStatement("INSERT INTO POLICY (PolicyValue, ContextValue, ContextType, PolicyItem) VALUES (?,?,?,?)");
        else
            stmnt = conn.prepareStatement("UPDATE POLICY SET PolicyValue=? WHERE ContextValue=? AND ContextType=? AND PolicyItem=?");
        try
        {
            stmnt.setString(1, value);
            stmnt.setString(2, ContextValue);
            stmnt.setString(3, ContextType);
            stmnt.setString(4, PolicyItem);
            stmnt.execute();
            conn.setAutoCommit(false);
            conn.commit();
            conn.setAutoCommit(true);
        }
        finally
        {
            stmnt.close();
        }
    }

}
