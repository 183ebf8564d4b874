package com.raltarel.web.staff.staffmember;

import com.raltarel.staff.direct2.StaffDAO;

import java.sql.SQLException;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

/**
 * <p>Title: LoginCodeCreator.java</p>
 * <p>Description: Creates a unique login code and stores it in the
 * StaffMemberForm held in the session.</p>
 * 
 */
public class LoginCodeCreator extends ActionSupport {
    /** the StaffMemberForm put in session by STAFF_MEMBER_FORM */
    private StaffMemberForm form = (StaffMemberForm) ActionContext.getSession().get(StaffMemberDBLoader.STAFF_MEMBER_FORM);

    /** Login code creator */
    public String doExecute() {
        
        if (form != null) {
            StaffDAO dao = new StaffDAO();
            try {
                int loginCode = dao.createUniqueLoginCode();
                form.setLoginCode(String.valueOf(loginCode));
                return "success";
            } catch (SQLException e) {
                addErrorMessage("Unable to create login code. " + e.getMessage());
                return "error";
            }
        } else {
            addErrorMessage("StaffMemberForm not set.");
        }
        return "error";
    }
}
