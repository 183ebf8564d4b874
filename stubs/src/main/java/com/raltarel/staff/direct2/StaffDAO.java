/*
 * Stand-in for the queue server client library: the staff database, JDBC on the DataSource that
 * com.raltarel.Configuration names (database.jndiPath). The staff tables are created by /sql/staff.sql.
 */
package com.raltarel.staff.direct2;

import com.raltarel.Configuration;
import com.raltarel.staff.StaffException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class StaffDAO {

	private Connection getConnection() throws SQLException {
		try {
			String jndi = Configuration.getInstance().getProperty("database.jndiPath");
			return ((DataSource) new InitialContext().lookup(jndi)).getConnection();
		} catch (NamingException e) {
			throw new SQLException(e.getMessage());
		}
	}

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
		Connection c = getConnection();
		try {
			PreparedStatement ps = c.prepareStatement("UPDATE STAFF SET PASSWORD = ?, MUSTCHANGEPASSWORD = ? WHERE LOGONNAME = ?");
			ps.setString(1, password);
			ps.setInt(2, mustChangePassword);
			ps.setString(3, logonName);
			ps.executeUpdate();
		} finally {
			c.close();
		}
	}

	/** Rows whose field starts with filter (like) or equals it, ordered by field. */
	public List getMembers(String field, String filter, boolean like) throws SQLException {
		List result = new ArrayList();
		Connection c = getConnection();
		try {
			PreparedStatement ps = c.prepareStatement("SELECT * FROM STAFF WHERE " + field + (like ? " LIKE ?" : " = ?")
					+ " ORDER BY " + field);
			ps.setString(1, like ? filter + "%" : filter);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Member m = new Member();
				m.setId(rs.getInt("ID"));
				m.setName(rs.getString("NAME"));
				m.setLogonName(rs.getString("LOGONNAME"));
				m.setPassword(rs.getString("PASSWORD"));
				m.setMustChangePassword(rs.getInt("MUSTCHANGEPASSWORD"));
				result.add(m);
			}
		} finally {
			c.close();
		}
		return result;
	}

	public List getUserGroups() throws SQLException {
		return new ArrayList();
	}

	public List getUserGroups(String field, String filter, boolean like) throws SQLException {
		return new ArrayList();
	}

	public UserGroup getUserGroup(int id) throws SQLException {
		return null;
	}

	public List getUserGroupIds() throws SQLException {
		return new ArrayList();
	}

	public List getAccessableUserGroupIds(Member member) throws SQLException {
		return new ArrayList();
	}

	public List getStaffGroups() throws SQLException {
		return new ArrayList();
	}

	public List getStaffGroups(String field, String filter, boolean like) throws SQLException {
		return new ArrayList();
	}

	public StaffGroup getStaffGroup(int id) throws SQLException {
		return null;
	}

	public void save(Member member) throws SQLException, StaffException {
	}

	public void save(StaffGroup group) throws SQLException {
	}

	public void save(UserGroup group) throws SQLException {
	}

	public void removeMember(int id) throws SQLException {
	}

	public void removeStaffGroup(int id) throws SQLException {
	}

	public void removeUserGroup(int id) throws SQLException {
	}

	public int createUniqueLoginCode() throws SQLException {
		return 0;
	}

	public Policy getPolicy(String contextValue, String contextType) throws SQLException {
		return new Policy(contextValue, contextType);
	}

	public void savePolicy(Policy policy) throws SQLException {
	}

	public void addPolicyItem(String name, String parent, String group, String type, String description) throws SQLException {
	}

	public void addPolicy(String contextValue, String contextType, String policyItem, String value) throws SQLException {
	}
}
