/*
 * Writes the session's current staff group form to the database, clears its changed flag and
 * schedules a sync 3000 ms later. With no group in the session it returns ERROR.
 */
package com.raltarel.web.staff.staffgroup;

import com.raltarel.staff.direct2.StaffDAO;
import com.raltarel.web.staff.Utils;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

public class StaffGroupDBSaver extends ActionSupport {

	public String doExecute() throws java.lang.Exception {

		StaffDAO dao = new StaffDAO();

		StaffGroupForm sgf = (StaffGroupForm) ActionContext.getSession().get(
				StaffGroupDBLoader.CURRENT_STAFF_GROUP);
		if (sgf == null)
			return ERROR;

		dao.save(sgf);
		sgf.setChanged(false);

		Utils.syncLater(3000);

		return SUCCESS;
	}

	/**
	 * Both flags are always true once the action exists.
	 */
	public boolean getReload() {
		return true;
	}

	public boolean getSaved() {
		return true;
	}
}
