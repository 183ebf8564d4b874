/*
 * Loads the staff group chosen by setGroupId and puts a form copy of it in the session under
 * CURRENT_STAFF_GROUP. The soft loader, the soft saver and the DB saver all read that key. The
 * group's id is also stored as "SG_LastSelected".
 */
package com.raltarel.web.staff.staffgroup;

import com.raltarel.staff.direct2.StaffDAO;
import com.raltarel.staff.direct2.StaffGroup;

import java.util.Map;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

public class StaffGroupDBLoader extends ActionSupport {

	private int id = -1;

	public static final String CURRENT_STAFF_GROUP = "currentStaffGroup";

	public void setGroupId(int id) {
		this.id = id;
	}

	public String doExecute() throws Exception {

		StaffDAO dao = new StaffDAO();

		// If no id was set, load nothing and report an error
		if (id != -1) {

			StaffGroup sg = dao.getStaffGroup(id);

			// A fresh form starts with its changed flag false.
			StaffGroupForm sgf = new StaffGroupForm(sg);

			Map sessionMap = ActionContext.getSession();
			sessionMap.put(CURRENT_STAFF_GROUP, sgf);

			sessionMap.put("SG_LastSelected", String.valueOf(sg.getId()));

			return SUCCESS;
		} else {
			return ERROR;
		}
	}

}
