/*
 * Copies a staff group's name, booking flag, id, ACL and members for editing, and adds a changed
 * flag that soft edits set and a database save clears.
 */
package com.raltarel.web.staff.staffgroup;

import com.raltarel.staff.direct2.StaffGroup;

public class StaffGroupForm extends StaffGroup {

	private boolean changed = false;

	public StaffGroupForm(StaffGroup sg) {
		super();

		this.setName(sg.getName());
		this.setAvailableForAppointments(sg.isAvailableForAppointments());
		this.setId(sg.getId());
		this.setAcl(sg.getAcl());
		this.setMembers(sg.getMembers());
	}

	public boolean isChanged() {
		return changed;
	}

	public void setChanged(boolean changed) {
		this.changed = changed;
	}

}
