/*
 * Reads and writes validation rules in the DBFILTER table over one JDBC connection from a JNDI
 * data source named in configuration. Each instance keeps its connection from construction until
 * close, so the actions make one per request and close it in finally. New ids come from a counter
 * row in PARAMS; createRule inserts a row holding only the id, then reads it back as a Rule.
 */
package com.raltarel.web.serversettings.dbvalidation;

import com.raltarel.Configuration;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Handle all the business logic in one place
 *
 */
public class RuleManager {
	/**
	 * One connection per instance, obtained in the constructor; close releases it.
	 */
	private Connection conn;

	/**
	 * Throws NamingException when database.jndiPath is unset, so no instance is built without a
	 * connection.
	 */
	public RuleManager() throws NamingException, SQLException {
		String jndi = Configuration.getInstance().getProperty("database.jndiPath");
		if (jndi != null) {
			DataSource ds = (DataSource)new InitialContext().lookup(jndi);
			conn = ds.getConnection();
		} else {
			throw new NamingException("database.jndiPath not set");
		}
	}

	/**
	 * A failing close is ignored, so callers can call this from finally without a further
	 * exception.
	 */
	public void close() {
		try {
			conn.close();
		} catch (SQLException e) {
		}
	}

	public List getRules() throws SQLException {
		Statement stmnt = conn.createStatement();
		// Each row maps to a Rule column by column; an empty table gives an empty list.
		ResultSet rs = stmnt.executeQuery("SELECT * FROM DBFILTER");
		ArrayList rules = new ArrayList();
		Rule rule;
		while (rs.next()) {
			rule = new Rule();
			rule.setId(rs.getInt("id"));
			rule.setColumn(rs.getString("COLUMNNAME"));
			rule.setComment(rs.getString("COMMENTS"));
			rule.setFilterType(rs.getInt("FILTTYPE"));
			rule.setFilterValue(rs.getString("FILTVALUE"));
			rule.setTable(rs.getString("TABLENAME"));
			rule.setMinLength(rs.getInt("MINLEN"));
			rules.add(rule);
		}
		rs.close();
		stmnt.close();
		return rules;
	}
	public Rule getRule(int id) throws SQLException {
		Statement stmnt = conn.createStatement();
		// No matching row leaves rule null; if several rows match, only the first is read.
		ResultSet rs = stmnt.executeQuery("SELECT * FROM DBFILTER WHERE ID = " + id);
		Rule rule = null;
		if (rs.next()) {
			rule = new Rule();
			rule.setId(rs.getInt("id"));
			rule.setColumn(rs.getString("COLUMNNAME"));
			rule.setComment(rs.getString("COMMENTS"));
			rule.setFilterType(rs.getInt("FILTTYPE"));
			rule.setFilterValue(rs.getString("FILTVALUE"));
			rule.setTable(rs.getString("TABLENAME"));
			rule.setMinLength(rs.getInt("MINLEN"));
		}
		rs.close();
		stmnt.close();
		return rule;
	}
	public void deleteRule(Rule rule) throws SQLException {
		deleteRule(rule.getId());
	}
	public void deleteRule(int id) throws SQLException {
		Statement stmnt = conn.createStatement();
		stmnt.execute("DELETE FROM DBFILTER WHERE ID=" + id);
		stmnt.close();
		// commit changes
		conn.setAutoCommit(false);
		conn.commit();
		conn.setAutoCommit(true);
	}
	public Rule createRule() throws SQLException {
		// The id is taken before the insert, so two creates with a counter row present get
		// different ids.
		int id = getNextId();
		Statement stmnt = conn.createStatement();
		stmnt.execute("INSERT INTO DBFILTER (id) values(" + id + ")");
		stmnt.close();
		// Reading the row back returns a Rule whose other fields hold whatever the table stores
		// for the unset columns.
		return getRule(id);
	}
	public void saveRule(Rule rule) throws SQLException {
		// Every column but ID is overwritten, so the Rule passed in must carry all its values;
		// SaveRuleAction loads the stored rule first for this reason.
		PreparedStatement stmnt = conn.prepareStatement("UPDATE DBFILTER SET COLUMNNAME=?, COMMENTS=?, FILTTYPE=?, FILTVALUE=?, TABLENAME=?, MINLEN=? WHERE ID=?");
		stmnt.setString(1, rule.getColumn());
		stmnt.setString(2, rule.getComment());
		stmnt.setInt(3, rule.getFilterType());
		stmnt.setString(4, rule.getFilterValue());
		stmnt.setString(5, rule.getTable());
		stmnt.setInt(6, rule.getMinLength());
		stmnt.setInt(7, rule.getId());
		stmnt.execute();
		stmnt.close();
		// commit changes
		conn.setAutoCommit(false);
		conn.commit();
		conn.setAutoCommit(true);
	}
	// Determine the next available rule id
	private int getNextId() throws SQLException {
		Statement stmnt = conn.createStatement();
		int nextId = 0;
		// Reads the last id and writes back the increment, e.g. LASTID 41 gives 42. With no
		// DBFILTER row in PARAMS, nextId stays 0 and the update matches nothing, so every call
		// returns 0. The lock keeps two requests from reading the same last id.
		synchronized (RuleManager.class) {
			ResultSet rs = stmnt.executeQuery("SELECT LASTID FROM PARAMS WHERE TABLENAME='DBFILTER'");
			if (rs.next()) {
				nextId = rs.getInt("LASTID") + 1;
			}
			rs.close();
			stmnt.executeUpdate("UPDATE PARAMS SET LASTID=" + nextId + " WHERE TABLENAME='DBFILTER'");
		}
		stmnt.close();
		return nextId;
	}
}
