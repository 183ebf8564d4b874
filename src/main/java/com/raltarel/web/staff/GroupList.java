/*
 * Loads the staff groups that match the filter, sorted by name, and serves them through its own
 * Iterator methods. doExecute must run first, or hasNext and next have no iterator to use.
 */
package com.raltarel.web.staff;

import com.raltarel.staff.direct2.StaffDAO;

import java.sql.SQLException;
import java.util.Iterator;

import webwork.action.ActionSupport;

public class GroupList extends ActionSupport implements Iterator {
	protected Iterator groups;

	protected String sort;

	protected String filter = "";

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public String doExecute() throws SQLException {
		StaffDAO sd = new StaffDAO();
		groups = sd.getStaffGroups("NAME", filter, true).iterator();
		return SUCCESS;
	}

	public void sortBy(String sort) {
		this.sort = sort;
	}

	/**
	 * Removal passes straight to the list's iterator.
	 */
	public void remove() {
		this.groups.remove();
	}

	public boolean hasNext() {
		return this.groups.hasNext();
	}

	public Object next() {
		return this.groups.next();
	}

}
