package com.raltarel.web.staff.staffmember;

import com.raltarel.staff.direct2.Member;
import com.raltarel.staff.direct2.StaffDAO;

import java.sql.SQLException;
import java.util.List;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

/**
 * <p>Title: StaffMemberDBLoader.java</p>
 * <p>Description: Loads a staff member from the database. </p>
 * 
 */
public class StaffMemberDBLoader extends ActionSupport {
    /** Id of the staff member */
    private int id = -1;
    public static String STAFF_MEMBER_FORM = "STAFF_MEMBER_FORM";
    
    /** Set the id of the staff member */
    public void setId(int id) {
        this.id = id;
    }
    /** Loads a staff member */
    public String doExecute() {
        
        if (id != -1) {
            StaffDAO dao = new StaffDAO();
            try {
                Member member = dao.getMember(id);
                List userGroups = dao.getUserGroups();
                List staffGroups = dao.getStaffGroups();
                StaffMemberForm form = StaffMemberForm.createStaffMemberForm(member);
                form.setUserGroups(userGroups);
                form.setStaffGroups(staffGroups);
                ActionContext.getSession().put(STAFF_MEMBER_FORM, form);
    
                // Last selected is saved in the session for visualization in UI
                ActionContext.getSession().put("SM_LastSelected", String.valueOf(id));
                return "success";
            } catch (SQLException e) {
                addErrorMessage("Unable to load staff member");
                return "error";
            }
        } else {
            addErrorMessage("id is invalid");
        }
        return "error";
    }
}
