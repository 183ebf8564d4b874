/*
 * Lists the user groups that match a filter, sorted by name, and keeps only those whose ids are
 * accessible to the member named by the session's "USERNAME" value. It serves that filtered set
 * through its own Iterator methods, so doExecute must run before hasNext or next.
 */
package com.raltarel.web.staff;

import com.raltarel.staff.direct2.Member;
import com.raltarel.staff.direct2.StaffDAO;
import com.raltarel.staff.direct2.UserGroup;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

public class FilteredUserGroupList extends ActionSupport implements Iterator {
	protected Iterator groups;

	protected String filter = "";

	protected StaffDAO dao = new StaffDAO();

	private List list;

	public void setFilter(String filter) {
		this.filter = filter;
	}

	/**
	 * Returns every group that matched the filter, before the access check, not the filtered set
	 * the iterator yields.
	 */
	public List getList() {
		return list;
	}

	public String doExecute() throws SQLException {

		String username = (String) ActionContext.getSession()
				.get("USERNAME");
		Member member = dao.getMember(username);

		List acclist = dao.getAccessableUserGroupIds(member);

		list = dao.getUserGroups("NAME", filter, true);

		ArrayList filteredList = new ArrayList();

		// Iterate through all usergroups and add only those that are accessable
		// in filteredList
		for (Iterator i = list.iterator(); i.hasNext();) {
			UserGroup ug = (UserGroup) i.next();
			// The id is boxed, so a group is kept only when acclist holds that id as an Integer.
			if (acclist.contains(new Integer(ug.getId()))) {
				filteredList.add(ug);
			}
		}

		groups = filteredList.iterator();
		return SUCCESS;
	}

	public void remove() {
	}

	public boolean hasNext() {
		return groups.hasNext();
	}

	public Object next() {
		return groups.next();
	}

}
