/*
 * Stand-in for the queue server client library: the staff database, JDBC on the DataSource that
 * com.raltarel.Configuration names (database.jndiPath). The staff tables are created by /sql/staff.sql;
 * policy values live in the project's POLICY table (CONTEXTVALUE, CONTEXTTYPE, POLICYITEM, POLICYVALUE),
 * "1" meaning enabled, and the item definitions in POLICYITEM.
 */
package com.raltarel.staff.direct2;

import com.raltarel.Configuration;
import com.raltarel.staff.StaffException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class StaffDAO {

	/** The context type of the user groups' policies; the context value is the group id. */
	private static final String USERGRP = "USERGRP";

	private static final Random RANDOM = new Random();

	private Connection getConnection() throws SQLException {
		try {
			String jndi = Configuration.getInstance().getProperty("database.jndiPath");
			return ((DataSource) new InitialContext().lookup(jndi)).getConnection();
		} catch (NamingException e) {
			throw new SQLException(e.getMessage());
		}
	}

	/** Rows of table whose field starts with filter (like) or equals it, ordered by field. */
	private PreparedStatement select(Connection c, String table, String field, String filter, boolean like)
			throws SQLException {
		ResultSetMetaData md = c.createStatement().executeQuery("SELECT * FROM " + table + " WHERE 1 = 0").getMetaData();
		boolean known = false;
		for (int i = 1; i <= md.getColumnCount(); i++) {
			known |= md.getColumnName(i).equalsIgnoreCase(field);
		}
		if (!known) {
			throw new SQLException("Unknown field " + field + " of " + table);
		}
		PreparedStatement ps = c.prepareStatement("SELECT * FROM " + table + " WHERE " + field
				+ (like ? " LIKE ?" : " = ?") + " ORDER BY " + field);
		ps.setString(1, like ? filter + "%" : filter);
		return ps;
	}

	// ------------------------------------------------------------------ members

	/** Returns the member with this logon name, or null. */
	public Member getMember(String logonName) throws SQLException {
		List l = getMembers("LOGONNAME", logonName, false);
		return l.isEmpty() ? null : (Member) l.get(0);
	}

	/** Returns the member with this id, or null. */
	public Member getMember(int id) throws SQLException {
		List l = getMembers("ID", String.valueOf(id), false);
		return l.isEmpty() ? null : (Member) l.get(0);
	}

	/** Stores the password of the member with this logon name (PSW SET2 / CHANGE2). */
	public void savePassword(String logonName, String password, int mustChangePassword) throws SQLException {
		update("UPDATE STAFF SET PASSWORD = ?, MUSTCHANGEPASSWORD = ? WHERE LOGONNAME = ?",
				new Object[] { password, new Integer(mustChangePassword), logonName });
	}

	/** Rows whose field starts with filter (like) or equals it, ordered by field. */
	public List getMembers(String field, String filter, boolean like) throws SQLException {
		Connection c = getConnection();
		try {
			return readMembers(select(c, "STAFF", field, filter, like).executeQuery());
		} finally {
			c.close();
		}
	}

	private List readMembers(ResultSet rs) throws SQLException {
		List result = new ArrayList();
		while (rs.next()) {
			Member m = new Member();
			m.setId(rs.getInt("ID"));
			m.setLoginCode(rs.getInt("LOGINCODE"));
			m.setWorkWeek1(rs.getInt("WORKWEEK1"));
			m.setWorkWeek2(rs.getInt("WORKWEEK2"));
			m.setWorkMonth2(rs.getInt("WORKMONTH2"));
			m.setLockedToButton(rs.getInt("LOCKEDTOBUTTON"));
			m.setLockedToPriority(rs.getInt("LOCKEDTOPRIORITY"));
			m.setName(rs.getString("NAME"));
			m.setAddress(rs.getString("ADDRESS"));
			m.setTown(rs.getString("TOWN"));
			m.setZipCode(rs.getString("ZIPCODE"));
			m.setPhone(rs.getString("PHONE"));
			m.setEmail(rs.getString("EMAIL"));
			m.setPINo(rs.getString("PINO"));
			m.setComments(rs.getString("COMMENTS"));
			m.setButtonName(rs.getString("BUTTONNAME"));
			m.setLogonName(rs.getString("LOGONNAME"));
			m.setPrinter(rs.getString("PRINTER"));
			m.setPassword(rs.getString("PASSWORD"));
			m.setPager(rs.getString("PAGER"));
			m.setOfficePrinter(rs.getString("OFFICEPRINTER"));
			m.setWorkMax1(rs.getDouble("WORKMAX1"));
			m.setWorkMax2(rs.getDouble("WORKMAX2"));
			m.setSalary(rs.getFloat("SALARY"));
			m.setWorkStart(toTime(rs.getInt("WORKSTART")));
			m.setWorkEnd(toTime(rs.getInt("WORKEND")));
			m.setRegDate(rs.getTimestamp("REGDATE"));
			m.setMustChangePassword(rs.getInt("MUSTCHANGEPASSWORD"));
			result.add(m);
		}
		return result;
	}

	/** Seconds since midnight as a time on 1980-01-01. */
	private static Date toTime(int seconds) {
		Calendar cal = new GregorianCalendar(1980, 0, 1);
		cal.add(Calendar.SECOND, seconds);
		return cal.getTime();
	}

	private static int toSeconds(Date time) {
		if (time == null) {
			return 0;
		}
		Calendar cal = new GregorianCalendar();
		cal.setTime(time);
		return cal.get(Calendar.HOUR_OF_DAY) * 3600 + cal.get(Calendar.MINUTE) * 60 + cal.get(Calendar.SECOND);
	}

	/**
	 * Inserts a member whose id is -1 (and sets its id) or updates the member with its id. A logon name
	 * another member has throws StaffException. A null password leaves the stored one as it is.
	 */
	public void save(Member member) throws SQLException, StaffException {
		Connection c = getConnection();
		try {
			PreparedStatement ps = c.prepareStatement("SELECT 1 FROM STAFF WHERE LOGONNAME = ? AND ID <> ?");
			ps.setString(1, member.getLogonName());
			ps.setInt(2, member.getId());
			if (ps.executeQuery().next()) {
				throw new StaffException("Logon name " + member.getLogonName() + " is taken");
			}
			String columns = "LOGINCODE, WORKWEEK1, WORKWEEK2, WORKMONTH2, LOCKEDTOBUTTON, LOCKEDTOPRIORITY, NAME, "
					+ "ADDRESS, TOWN, ZIPCODE, PHONE, EMAIL, PINO, COMMENTS, BUTTONNAME, LOGONNAME, PRINTER, PAGER, "
					+ "OFFICEPRINTER, WORKMAX1, WORKMAX2, SALARY, WORKSTART, WORKEND, MUSTCHANGEPASSWORD"
					+ (member.getPassword() != null ? ", PASSWORD" : "");
			boolean insert = member.getId() == -1;
			if (insert) {
				ps = c.prepareStatement("INSERT INTO STAFF (" + columns + ") VALUES ("
						+ columns.replaceAll("[A-Z0-9]+", "?") + ")", Statement.RETURN_GENERATED_KEYS);
			} else {
				ps = c.prepareStatement("UPDATE STAFF SET " + columns.replaceAll("([A-Z0-9]+)", "$1 = ?")
						+ " WHERE ID = ?");
			}
			int i = 1;
			ps.setInt(i++, member.getLoginCode());
			ps.setInt(i++, member.getWorkWeek1());
			ps.setInt(i++, member.getWorkWeek2());
			ps.setInt(i++, member.getWorkMonth2());
			ps.setInt(i++, member.getLockedToButton());
			ps.setInt(i++, member.getLockedToPriority());
			ps.setString(i++, member.getName());
			ps.setString(i++, member.getAddress());
			ps.setString(i++, member.getTown());
			ps.setString(i++, member.getZipCode());
			ps.setString(i++, member.getPhone());
			ps.setString(i++, member.getEmail());
			ps.setString(i++, member.getPINo());
			ps.setString(i++, member.getComments());
			ps.setString(i++, member.getButtonName());
			ps.setString(i++, member.getLogonName());
			ps.setString(i++, member.getPrinter());
			ps.setString(i++, member.getPager());
			ps.setString(i++, member.getOfficePrinter());
			ps.setDouble(i++, member.getWorkMax1());
			ps.setDouble(i++, member.getWorkMax2());
			ps.setFloat(i++, member.getSalary());
			ps.setInt(i++, toSeconds(member.getWorkStart()));
			ps.setInt(i++, toSeconds(member.getWorkEnd()));
			ps.setInt(i++, member.getMustChangePassword());
			if (member.getPassword() != null) {
				ps.setString(i++, member.getPassword());
			}
			if (insert) {
				ps.executeUpdate();
				ResultSet keys = ps.getGeneratedKeys();
				keys.next();
				member.setId(keys.getInt(1));
			} else {
				ps.setInt(i, member.getId());
				ps.executeUpdate();
			}
		} finally {
			c.close();
		}
	}

	/** Removes the member and its group memberships. */
	public void removeMember(int id) throws SQLException {
		update("DELETE FROM STAFF WHERE ID = ?", new Object[] { new Integer(id) });
	}

	/** A random login code in 0..9999 that no member has. */
	public int createUniqueLoginCode() throws SQLException {
		Set used = new HashSet(ids("SELECT LOGINCODE FROM STAFF", null));
		if (used.size() > 9999) {
			throw new SQLException("Every login code is in use");
		}
		int code;
		do {
			code = RANDOM.nextInt(10000);
		} while (used.contains(new Integer(code)));
		return code;
	}

	// ------------------------------------------------------------------ user groups

	public List getUserGroups() throws SQLException {
		return getUserGroups("NAME", "", true);
	}

	/** Groups with their members, access list and policy. */
	public List getUserGroups(String field, String filter, boolean like) throws SQLException {
		List result = new ArrayList();
		Connection c = getConnection();
		try {
			ResultSet rs = select(c, "USERGROUP", field, filter, like).executeQuery();
			while (rs.next()) {
				UserGroup ug = new UserGroup();
				ug.setId(rs.getInt("ID"));
				ug.setName(rs.getString("NAME"));
				result.add(ug);
			}
		} finally {
			c.close();
		}
		for (Iterator i = result.iterator(); i.hasNext();) {
			UserGroup ug = (UserGroup) i.next();
			Object[] id = new Object[] { new Integer(ug.getId()) };
			ug.setMembers(members("SELECT S.* FROM STAFF S JOIN USERGROUPMEMBER M ON S.ID = M.STAFFID "
					+ "WHERE M.USERGROUPID = ? ORDER BY S.NAME", id));
			ug.getUserGroupACL().setUserGroups(ids("SELECT ACCESSID FROM USERGROUPACL WHERE USERGROUPID = ? "
					+ "ORDER BY ACCESSID", id));
			ug.setPolicy(getPolicy(USERGRP, String.valueOf(ug.getId())));
		}
		return result;
	}

	/** Returns the user group with this id, or null. */
	public UserGroup getUserGroup(int id) throws SQLException {
		List l = getUserGroups("ID", String.valueOf(id), false);
		return l.isEmpty() ? null : (UserGroup) l.get(0);
	}

	/** The ids (Integer) of every user group. */
	public List getUserGroupIds() throws SQLException {
		return ids("SELECT ID FROM USERGROUP ORDER BY ID", null);
	}

	/** The ids (Integer) of the user groups that the member's user groups may access. */
	public List getAccessableUserGroupIds(Member member) throws SQLException {
		return ids("SELECT DISTINCT A.ACCESSID FROM USERGROUPACL A JOIN USERGROUPMEMBER M "
				+ "ON A.USERGROUPID = M.USERGROUPID WHERE M.STAFFID = ? ORDER BY A.ACCESSID",
				new Object[] { new Integer(member.getId()) });
	}

	/**
	 * Inserts a group whose id is -1 (and sets its id) or updates it: name, members, access list and policy
	 * values. An existing group saved without a policy gets its stored one.
	 */
	public void save(UserGroup group) throws SQLException {
		boolean insert = group.getId() == -1;
		if (insert) {
			group.setId(insert("INSERT INTO USERGROUP (NAME) VALUES (?)", group.getName()));
		} else {
			update("UPDATE USERGROUP SET NAME = ? WHERE ID = ?",
					new Object[] { group.getName(), new Integer(group.getId()) });
			// The group's USERGRP_<id> item is described by the group's name.
			update("UPDATE POLICYITEM SET DESCRIPTION = ? WHERE CONTEXTTYPE = ? AND NAME = ?",
					new Object[] { group.getName(), USERGRP, USERGRP + "_" + group.getId() });
		}
		Integer id = new Integer(group.getId());
		update("DELETE FROM USERGROUPMEMBER WHERE USERGROUPID = ?", new Object[] { id });
		for (Iterator i = group.getMembers().iterator(); i.hasNext();) {
			update("INSERT INTO USERGROUPMEMBER (USERGROUPID, STAFFID) VALUES (?, ?)",
					new Object[] { id, new Integer(((Member) i.next()).getId()) });
		}
		update("DELETE FROM USERGROUPACL WHERE USERGROUPID = ?", new Object[] { id });
		for (Iterator i = new HashSet(group.getUserGroupACL().getUserGroups()).iterator(); i.hasNext();) {
			update("INSERT INTO USERGROUPACL (USERGROUPID, ACCESSID) VALUES (?, ?)", new Object[] { id, i.next() });
		}
		if (group.getPolicy() != null) {
			savePolicy(group.getPolicy());
		} else if (!insert) {
			group.setPolicy(getPolicy(USERGRP, String.valueOf(group.getId())));
		}
	}

	/** Removes the group, its memberships, access entries, policy values and USERGRP_<id> item. */
	public void removeUserGroup(int id) throws SQLException {
		String item = USERGRP + "_" + id;
		update("DELETE FROM USERGROUP WHERE ID = ?", new Object[] { new Integer(id) });
		update("DELETE FROM POLICY WHERE CONTEXTTYPE = ? AND (CONTEXTVALUE = ? OR POLICYITEM = ?)",
				new Object[] { USERGRP, String.valueOf(id), item });
		update("DELETE FROM POLICYITEM WHERE CONTEXTTYPE = ? AND NAME = ?", new Object[] { USERGRP, item });
	}

	// ------------------------------------------------------------------ staff groups

	public List getStaffGroups() throws SQLException {
		return getStaffGroups("NAME", "", true);
	}

	/** Groups with their members and access list (entries carry the user group's id and name). */
	public List getStaffGroups(String field, String filter, boolean like) throws SQLException {
		List result = new ArrayList();
		Connection c = getConnection();
		try {
			ResultSet rs = select(c, "STAFFGROUP", field, filter, like).executeQuery();
			while (rs.next()) {
				StaffGroup sg = new StaffGroup();
				sg.setId(rs.getInt("ID"));
				sg.setName(rs.getString("NAME"));
				sg.setAvailableForAppointments(rs.getInt("AVAILABLEFORAPPOINTMENTS") != 0);
				result.add(sg);
			}
			for (Iterator i = result.iterator(); i.hasNext();) {
				StaffGroup sg = (StaffGroup) i.next();
				PreparedStatement ps = c.prepareStatement("SELECT U.ID, U.NAME, A.APPTFLAG FROM STAFFGROUPACL A "
						+ "JOIN USERGROUP U ON U.ID = A.USERGROUPID WHERE A.STAFFGROUPID = ? ORDER BY U.NAME");
				ps.setInt(1, sg.getId());
				rs = ps.executeQuery();
				while (rs.next()) {
					UserGroup ug = new UserGroup();
					ug.setId(rs.getInt(1));
					ug.setName(rs.getString(2));
					ACLEntry e = new ACLEntry();
					e.setUserGroup(ug);
					e.setApptFlag(rs.getInt(3));
					sg.getAcl().addEntry(e);
				}
			}
		} finally {
			c.close();
		}
		for (Iterator i = result.iterator(); i.hasNext();) {
			StaffGroup sg = (StaffGroup) i.next();
			sg.setMembers(members("SELECT S.* FROM STAFF S JOIN STAFFGROUPMEMBER M ON S.ID = M.STAFFID "
					+ "WHERE M.STAFFGROUPID = ? ORDER BY S.NAME", new Object[] { new Integer(sg.getId()) }));
		}
		return result;
	}

	/** Returns the staff group with this id, or null. */
	public StaffGroup getStaffGroup(int id) throws SQLException {
		List l = getStaffGroups("ID", String.valueOf(id), false);
		return l.isEmpty() ? null : (StaffGroup) l.get(0);
	}

	/** Inserts a group whose id is -1 (and sets its id) or updates it: name, flag, members and access list. */
	public void save(StaffGroup group) throws SQLException {
		Integer available = new Integer(group.isAvailableForAppointments() ? 1 : 0);
		if (group.getId() == -1) {
			group.setId(insert("INSERT INTO STAFFGROUP (NAME) VALUES (?)", group.getName()));
		}
		Integer id = new Integer(group.getId());
		update("UPDATE STAFFGROUP SET NAME = ?, AVAILABLEFORAPPOINTMENTS = ? WHERE ID = ?",
				new Object[] { group.getName(), available, id });
		update("DELETE FROM STAFFGROUPMEMBER WHERE STAFFGROUPID = ?", new Object[] { id });
		for (Iterator i = group.getMembers().iterator(); i.hasNext();) {
			update("INSERT INTO STAFFGROUPMEMBER (STAFFGROUPID, STAFFID) VALUES (?, ?)",
					new Object[] { id, new Integer(((Member) i.next()).getId()) });
		}
		update("DELETE FROM STAFFGROUPACL WHERE STAFFGROUPID = ?", new Object[] { id });
		for (Iterator i = group.getAcl().getEntries().iterator(); i.hasNext();) {
			ACLEntry e = (ACLEntry) i.next();
			update("MERGE INTO STAFFGROUPACL (STAFFGROUPID, USERGROUPID, APPTFLAG) VALUES (?, ?, ?)",
					new Object[] { id, new Integer(e.getUserGroup().getId()), new Integer(e.getApptFlag()) });
		}
	}

	/** Removes the group with its memberships and access list. */
	public void removeStaffGroup(int id) throws SQLException {
		update("DELETE FROM STAFFGROUP WHERE ID = ?", new Object[] { new Integer(id) });
	}

	// ------------------------------------------------------------------ policies

	/**
	 * The policy of one context: every item defined for the context type, items without a parent as the
	 * groups and the others as their children, enabled when the context's value (or else the item's
	 * default) is "1". E.g. getPolicy("LOGON", "QWIN_CLIENT"), getPolicy("USERGRP", "1").
	 */
	public Policy getPolicy(String contextType, String contextValue) throws SQLException {
		Policy policy = new Policy(contextValue, contextType);
		Map groups = new HashMap();
		Connection c = getConnection();
		try {
			PreparedStatement ps = c.prepareStatement("SELECT I.NAME, I.PARENTITEM, I.ITEMTYPE, I.DESCRIPTION, "
					+ "COALESCE(P.POLICYVALUE, I.DEFAULTVALUE) FROM POLICYITEM I LEFT JOIN POLICY P "
					+ "ON P.CONTEXTTYPE = I.CONTEXTTYPE AND P.POLICYITEM = I.NAME AND P.CONTEXTVALUE = ? "
					+ "WHERE I.CONTEXTTYPE = ? ORDER BY I.ID");
			ps.setString(1, contextValue);
			ps.setString(2, contextType);
			ResultSet rs = ps.executeQuery();
			List children = new ArrayList();
			while (rs.next()) {
				PolicyItem pi = new PolicyItem(rs.getString(1), rs.getString(3), rs.getString(4),
						"1".equals(rs.getString(5)));
				if (rs.getString(2) == null) {
					policy.getPolicyGroups().add(pi);
					groups.put(pi.getName(), pi);
				} else {
					children.add(new Object[] { rs.getString(2), pi });
				}
			}
			for (Iterator i = children.iterator(); i.hasNext();) {
				Object[] child = (Object[]) i.next();
				PolicyItem parent = (PolicyItem) groups.get(child[0]);
				(parent != null ? parent.getChildren() : policy.getPolicyGroups()).add(child[1]);
			}
		} finally {
			c.close();
		}
		return policy;
	}

	/** Writes the enabled flag of every group and child as "1" or "0". */
	public void savePolicy(Policy policy) throws SQLException {
		List items = new ArrayList();
		for (Iterator i = policy.getPolicyGroups().iterator(); i.hasNext();) {
			PolicyItem pi = (PolicyItem) i.next();
			items.add(pi);
			items.addAll(pi.getChildren());
		}
		for (Iterator i = items.iterator(); i.hasNext();) {
			PolicyItem pi = (PolicyItem) i.next();
			addPolicy(policy.getContextValue(), policy.getContextType(), pi.getName(), pi.isEnabled() ? "1" : "0");
		}
	}

	/**
	 * Defines an item for the context type parent, as a child of the policy group named group (null: the
	 * item is a group itself).
	 */
	public void addPolicyItem(String name, String parent, String group, String type, String description)
			throws SQLException {
		update("MERGE INTO POLICYITEM (CONTEXTTYPE, NAME, PARENTITEM, ITEMTYPE, DESCRIPTION) KEY (CONTEXTTYPE, NAME) "
				+ "VALUES (?, ?, ?, ?, ?)", new Object[] { parent, name, group, type, description });
	}

	/** Sets one policy value of a context. */
	public void addPolicy(String contextValue, String contextType, String policyItem, String value)
			throws SQLException {
		update("MERGE INTO POLICY (CONTEXTVALUE, CONTEXTTYPE, POLICYITEM, POLICYVALUE) "
				+ "KEY (CONTEXTVALUE, CONTEXTTYPE, POLICYITEM) VALUES (?, ?, ?, ?)",
				new Object[] { contextValue, contextType, policyItem, value });
	}

	// ------------------------------------------------------------------ JDBC helpers

	/** The statement with its parameters set (params may be null). */
	private static PreparedStatement prepare(Connection c, String sql, Object[] params) throws SQLException {
		PreparedStatement ps = c.prepareStatement(sql);
		for (int i = 0; params != null && i < params.length; i++) {
			ps.setObject(i + 1, params[i]);
		}
		return ps;
	}

	private void update(String sql, Object[] params) throws SQLException {
		Connection c = getConnection();
		try {
			prepare(c, sql, params).executeUpdate();
		} finally {
			c.close();
		}
	}

	private int insert(String sql, String name) throws SQLException {
		Connection c = getConnection();
		try {
			PreparedStatement ps = c.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
			ps.setString(1, name);
			ps.executeUpdate();
			ResultSet keys = ps.getGeneratedKeys();
			keys.next();
			return keys.getInt(1);
		} finally {
			c.close();
		}
	}

	private List ids(String sql, Object[] params) throws SQLException {
		List result = new ArrayList();
		Connection c = getConnection();
		try {
			ResultSet rs = prepare(c, sql, params).executeQuery();
			while (rs.next()) {
				result.add(new Integer(rs.getInt(1)));
			}
		} finally {
			c.close();
		}
		return result;
	}

	private List members(String sql, Object[] params) throws SQLException {
		Connection c = getConnection();
		try {
			return readMembers(prepare(c, sql, params).executeQuery());
		} finally {
			c.close();
		}
	}
}
