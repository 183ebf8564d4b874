/*
 * Gives the view the session's current staff group, or null when none has been loaded or created.
 */
package com.raltarel.web.staff.staffgroup;

import com.raltarel.staff.direct2.StaffGroup;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

public class StaffGroupSoftLoader extends ActionSupport {

	public StaffGroup getGroup() {
		return (StaffGroupForm) ActionContext.getSession().get(
				StaffGroupDBLoader.CURRENT_STAFF_GROUP);
	}
}
