/*
 * Fetches the staff members that match a filter on a chosen field, NAME by default, and exposes
 * the list and its size. Both need doExecute to have run.
 */
package com.raltarel.web.staff;

import com.raltarel.staff.direct2.StaffDAO;

import java.sql.SQLException;
import java.util.List;

import webwork.action.ActionSupport;

public class StaffList extends ActionSupport {

	private String filter = "";

	private String field = "NAME";

	private List list;

	public String doExecute() throws Exception {
		StaffDAO sd = new StaffDAO();
		list = sd.getMembers(field, filter, true);
		return SUCCESS;
	}

	public void setField(String field) {
		this.field = field;
	}

	public void setFilter(String filter) {
		// The filter is stored with "%" appended, so "Jo" is passed on as "Jo%"; the default empty
		// filter gets no "%".
		this.filter = filter + "%";
	}

	public int getSize() {
		return list.size();
	}

	public List getStaffMembers() throws SQLException {
		return list;
	}

}
