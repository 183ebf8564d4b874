package com.raltarel.web.staff.staffmember;

import com.raltarel.staff.direct2.Member;
import com.raltarel.staff.direct2.StaffDAO;
import com.raltarel.web.staff.Utils;

import java.util.List;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

/**
 * <p>Title: StaffMemberDBCreator.java</p>
 * <p>Description: Creates a Staff Member. If username is not set creates a
 * new staff member with a default name and a generated (unique) login name.
 * If username is set (not null) it is used as name and login name.
 * The new staff member is saved and put in session.</p>
 * 
 */
public class StaffMemberDBCreator extends ActionSupport {
    /** username used to create staff member with */
    private String username = null;

    public void setUsername(String username) {
        this.username = username;
    }
    /** Creates Staff Member */
    public String doExecute() {
        Member member = new Member();
        StaffDAO dao = new StaffDAO();

        try {
            // First create a unique logon name
            String loginName = "LOGIN ";
            int id = 0;
            String tmpName;
            List members;
            do {
                if (id == 0) {
                    tmpName = loginName;
                } else {
                    tmpName = loginName + "(" + id + ")";
                }
                id++;
                members = dao.getMembers("LOGONNAME", tmpName, false);
            } while (members.size() != 0);
            loginName  = tmpName;
            member = new Member();
            if (username != null) {
                member.setName(username);
                member.setLogonName(username);
            } else {
                member.setName("New Staff Member");
                member.setLogonName(loginName);
            }
            
                   
            member.setId(-1);
            dao.save(member);
            member = dao.getMember(member.getId());
            StaffMemberForm form = StaffMemberForm.createStaffMemberForm(member);
            ActionContext.getSession().put(StaffMemberDBLoader.STAFF_MEMBER_FORM, form);
            ActionContext.getSession().put("SM_LastSelected", member.getId());
        } catch (Exception e) {
            addErrorMessage("Unable to create StaffMember. " + e.getMessage());
            return "error";
        }

        // Schedule a synchronization
        Utils.syncLater(0L);
        
        return "success";
    }
}
