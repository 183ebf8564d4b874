package com.raltarel.web.staff.staffmember;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

/**
 * <p>Title: StaffMemberSoftLoader.java</p>
 * <p>Description: Loads a staff member (editable) into the page.
 * </p> 
 * 
 */
public class StaffMemberSoftLoader extends ActionSupport {
    /**
     * @return the current StaffMember
     */
    public StaffMemberForm getStaffMember() {
        return (StaffMemberForm) ActionContext.getSession().get(StaffMemberDBLoader.STAFF_MEMBER_FORM);
    }
}
