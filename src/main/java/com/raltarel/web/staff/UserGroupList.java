/*
 * Loads every user group that matches the filter, sorted by name, and keeps both the list for
 * getList and an iterator over it for the Iterator methods. doExecute must run before either is
 * used.
 */
package com.raltarel.web.staff;

import com.raltarel.staff.direct2.StaffDAO;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import webwork.action.ActionSupport;

public class UserGroupList extends ActionSupport implements Iterator {
	protected Iterator groups;

	protected String filter = "";

	protected StaffDAO dao = new StaffDAO();

	private List list;

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public List getList() {
		return list;
	}

	public String doExecute() throws SQLException {
		list = dao.getUserGroups("NAME", filter, true);
		groups = list.iterator();
		return SUCCESS;
	}

	/**
	 * Does nothing, so iterating never changes the list.
	 */
	public void remove() {
	}

	public boolean hasNext() {
		return groups.hasNext();
	}

	public Object next() {
		return groups.next();
	}

}
