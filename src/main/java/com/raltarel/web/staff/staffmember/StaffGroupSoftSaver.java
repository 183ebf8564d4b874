/*
 * Edits staff group membership inside the StaffMemberForm held in the session, without touching
 * the database. doAdd and doRemove find the group in the form's staffGroups by staffGroupId, then
 * add or remove a Member built from staffMemberId. The changed group goes onto the form's staff
 * group dirty list, and the form is flagged as changed, so that StaffMemberDBSaver later saves
 * that list. The form is read from the session when the action is built, so StaffMemberDBLoader
 * must have stored one first.
 */
package com.raltarel.web.staff.staffmember;

import com.raltarel.staff.direct2.Member;
import com.raltarel.staff.direct2.StaffGroup;

import java.util.Iterator;
import java.util.List;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;
import webwork.action.CommandDriven;

/**
 * Used to add and remove a staff group association.
 *
 */
public class StaffGroupSoftSaver extends ActionSupport implements CommandDriven {

    public StaffMemberForm getForm() {
        return form;
    }

    public void setForm(StaffMemberForm form) {
        this.form = form;
    }
    
    /**
     * Both ids start at -1 and should be set from the request before doAdd or doRemove runs. If
     * staffGroupId stays -1, the lookup matches only a group whose id is -1.
     */
    private int staffGroupId = -1;
    private int staffMemberId = -1;
    /** the StaffMemberForm put in session by STAFF_MEMBER_FORM */
    private StaffMemberForm form = (StaffMemberForm) ActionContext.getSession().get(StaffMemberDBLoader.STAFF_MEMBER_FORM);

    /**
     * Linear scan returning the first group with a matching id, or null when none matches; on null
     * both actions skip every change and still return SUCCESS.
     */
    private StaffGroup getStaffGroup() {
        List staffGroups = form.getStaffGroups();
        Iterator staffGroupIterator = staffGroups.iterator();
        while (staffGroupIterator.hasNext()) {
            StaffGroup sg = (StaffGroup) staffGroupIterator.next();
            if (sg.getId() == staffGroupId) {
                return sg;
            }
        }
        return null;
    }
    /**
     * The contains check keeps each group in the dirty list only once, so several edits to one
     * group lead to a single save of it.
     */
    private void markDirty(StaffGroup group) {
        if (!form.getStaffGroupsDirtyList().contains(group)) {
            form.getStaffGroupsDirtyList().add(group);
        }
    }
    /**
     * Builds a fresh Member carrying only the id; it is not taken from the form.
     */
    private Member getStaffMember() {
        Member m = new Member();
        m.setId(staffMemberId);
        return m;
    }

    public int getStaffGroupId() {
        return staffGroupId;
    }

    public void setStaffGroupId(int staffGroupId) {
        this.staffGroupId = staffGroupId;
    }

    public int getStaffMemberId() {
        return staffMemberId;
    }

    public void setStaffMemberId(int staffMemberId) {
        this.staffMemberId = staffMemberId;
    }
    /**
     * Adds staffGroup to member object.
     * @return mock, can never fail
     */
    public String doAdd() {
        StaffGroup sg = getStaffGroup();
        Member m = getStaffMember();
        if (sg != null)  {
            sg.addMember(m);
            markDirty(sg);
            form.setHasChanged(true);
        }
        return SUCCESS;
    }
    /**
     * Remove staffGroup from member object.
     * @return mock, can never fail
     */
    public String doRemove() {
        StaffGroup sg = getStaffGroup();
        Member m = getStaffMember();
        if (sg != null)  {
            sg.removeMember(m);
            markDirty(sg);
            form.setHasChanged(true);
        }
        return SUCCESS;
    }


}
