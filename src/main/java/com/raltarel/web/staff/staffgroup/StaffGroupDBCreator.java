/*
 * Saves a new staff group with a default name. It then puts a form copy of the group in the
 * session as the current group, so later soft edits and the DB saver act on it.
 */
package com.raltarel.web.staff.staffgroup;

import com.raltarel.staff.direct2.StaffDAO;
import com.raltarel.staff.direct2.StaffGroup;

import java.util.Map;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

public class StaffGroupDBCreator extends ActionSupport {

	public String doExecute() throws Exception {
		StaffDAO dao = new StaffDAO();

		StaffGroup sg = new StaffGroup();
		sg.setId(-1);
		sg.setName("New Staff Group");

		dao.save(sg);

		StaffGroupForm sgf = new StaffGroupForm(sg);

		Map sessionMap = ActionContext.getSession();
		sessionMap.put(StaffGroupDBLoader.CURRENT_STAFF_GROUP, sgf);

		// The id stored here is read from sg after save, not the -1 passed in.
		sessionMap.put("SG_LastSelected", String.valueOf(sg.getId()));

		return SUCCESS;
	}

}
