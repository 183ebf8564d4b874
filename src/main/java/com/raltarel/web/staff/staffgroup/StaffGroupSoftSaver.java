/*
 * Edits the session's current staff group form in memory: members, user-group access entries,
 * name, booking flag and appointment permissions. Each command is a separate doXxx method fed by
 * the setters. Every command returns ERROR when no form is in the session. Most commands mark the
 * form changed. Nothing reaches the database until the DB saver runs.
 */
package com.raltarel.web.staff.staffgroup;

import com.raltarel.staff.direct2.ACLEntry;
import com.raltarel.staff.direct2.Member;
import com.raltarel.staff.direct2.StaffDAO;
import com.raltarel.staff.direct2.UserGroup;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;
import webwork.action.CommandDriven;

public class StaffGroupSoftSaver extends ActionSupport implements
		CommandDriven {

	private int memberId;

	private int userGroupId;

	private String name;

	private boolean canBook;

	private boolean changed = false;

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public void setUserGroupId(int id) {
		this.userGroupId = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCanBook(boolean b) {
		this.canBook = b;
	}

	public void setChanged(boolean b) {
		this.changed = b;
	}

	/**
	 * The member is looked up before the session check, so the database is queried even when ERROR
	 * follows.
	 */
	public String doAddMember() throws Exception {

		Member m = getMember();
		StaffGroupForm sg = getStaffGroup();
		if (sg == null)
			return ERROR;
		sg.addMember(m);
		sg.setChanged(true);

		return SUCCESS;
	}

	public String doRemoveMember() throws Exception {

		Member m = getMember();
		StaffGroupForm sg = getStaffGroup();
		if (sg == null)
			return ERROR;

		sg.removeMember(m);

		sg.setChanged(true);

		return SUCCESS;
	}

	public String doSaveForm() throws Exception {
		ActionContext.getSingleValueParameters();

		StaffGroupForm sg = getStaffGroup();
		if (sg == null)
			return ERROR;

		sg.setName(this.name);
		sg.setAvailableForAppointments(this.canBook);
		// Unlike the other commands, this takes the changed flag from the request, and it stays
		// false when setChanged was not called.
		sg.setChanged(this.changed);

		return SUCCESS;
	}

	public String doAddUserGroup() throws Exception {
		StaffGroupForm sg = getStaffGroup();
		if (sg == null)
			return ERROR;
		StaffDAO dao = new StaffDAO();

		UserGroup ug = dao.getUserGroup(userGroupId);

		// Only the user group is set on the new entry here; its appointment flag is set by
		// doSetPermissions.
		ACLEntry aclEntry = new ACLEntry();
		aclEntry.setUserGroup(ug);
		sg.getAcl().addEntry(aclEntry);

		sg.setChanged(true);

		return SUCCESS;
	}

	public String doRemoveUserGroup() throws Exception {
		StaffGroupForm sg = getStaffGroup();
		if (sg == null)
			return ERROR;
		StaffDAO dao = new StaffDAO();

		UserGroup ug = dao.getUserGroup(userGroupId);

		List entries = sg.getAcl().getEntries();
		ACLEntry uge = null;
		// Only the first entry whose user-group id matches is removed. When none matches, nothing
		// is removed, but the form is still marked changed.
		for(Iterator i = entries.iterator(); i.hasNext();){
			ACLEntry e = (ACLEntry) i.next();
			if(e.getUserGroup().getId() == ug.getId()){
				uge = e;
				break;
			}
		}
		if(uge != null){
			sg.getAcl().removeEntry(uge);
		}

		sg.setChanged(true);

		return SUCCESS;
	}

	public String doSetPermissions() throws Exception {
		// Appointment permission bit mask built from the checked boxes
		int mask = 0;
		Object val;

		// A box counts only when its value equals "ON", ignoring case; a missing or other value
		// leaves its bits clear.
		if ((val = ActionContext.getSingleValueParameters().get("APP_READ")) != null) {
			if (val.toString().equalsIgnoreCase("ON")) {
				mask |= 2;
			}
		}

		if ((val = ActionContext.getSingleValueParameters().get("APP_WRITE")) != null) {
			if (val.toString().equalsIgnoreCase("ON")) {
				mask |= 0xe;
			}
		}
		
		// For example, APP_READ with APP_SET gives 2 | 6 = 6. APP_WRITE alone gives 0xe = 14,
		// which already holds the bits of 2 and 6, so checking the others as well changes nothing.
		if ((val = ActionContext.getSingleValueParameters().get("APP_SET")) != null) {
			if (val.toString().equalsIgnoreCase("ON")) {
				mask |= 6;
			}
		}
		
		StaffGroupForm sg = getStaffGroup();
		if (sg == null)
			return ERROR;
		StaffDAO dao = new StaffDAO();
		UserGroup ug = dao.getUserGroup(userGroupId);
		
		List entries = sg.getAcl().getEntries();
		// The mask goes only to the first entry for this user group. When no entry matches, the
		// mask is dropped but the form is still marked changed.
		for(Iterator i = entries.iterator(); i.hasNext();){
			ACLEntry e = (ACLEntry) i.next();
			if(e.getUserGroup().getId() == ug.getId()){
				e.setApptFlag(mask);
				break;
			}
		}
		
		sg.setChanged(true);

		return SUCCESS;
	}

	private Member getMember() throws SQLException {
		StaffDAO dao = new StaffDAO();
		return dao.getMember(memberId);
	}

	/**
	 * Commands need a group loaded or created first; without one this gives null and they return ERROR.
	 */
	private StaffGroupForm getStaffGroup() throws SQLException {
		return (StaffGroupForm) ActionContext.getSession().get(
				StaffGroupDBLoader.CURRENT_STAFF_GROUP);
	}
}
