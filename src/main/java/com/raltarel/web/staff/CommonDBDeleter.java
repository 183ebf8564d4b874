/*
 * Deletes a staff member, a staff group or a user group by id, chosen by a two-letter type code,
 * then schedules a sync over the current connection.
 */
package com.raltarel.web.staff;

import com.raltarel.staff.direct2.StaffDAO;

import webwork.action.ActionSupport;

public class CommonDBDeleter extends ActionSupport {
	public String type;

	public int id;

	public static final String STAFF_GROUP = "SG"; // STAFF GROUP

	public static final String USER_GROUP = "UG"; // USER GROUP

	public static final String STAFF_MEMBER = "SM"; // STAFF MEMBER

	private StaffDAO sd = new StaffDAO();

	public String getType() {
		return this.type;
	}

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String doExecute() {

		// A null type skips every delete but still schedules the sync and returns SUCCESS; an
		// unrecognised code does the same.
		if (type != null) {
			try {
				if (type.equals(STAFF_MEMBER)) {
					sd.removeMember(id);
					sd.getMember(id);
				}

				if (type.equals(STAFF_GROUP)) {
					sd.removeStaffGroup(id);
				}

				if (type.equals(USER_GROUP)) {
					sd.removeUserGroup(id);
				}
			} catch (Exception err) {
				addErrorMessage(err.getMessage());
				return ERROR;
			}
		}

		// The sync runs on its own thread after 3000 ms, so SUCCESS is returned before it fires.
		Utils.syncLater(3000);

		return SUCCESS;
	}
}
