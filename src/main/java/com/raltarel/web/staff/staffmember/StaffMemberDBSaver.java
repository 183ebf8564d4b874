package com.raltarel.web.staff.staffmember;

import com.raltarel.staff.StaffException;
import com.raltarel.staff.direct2.Member;
import com.raltarel.staff.direct2.StaffDAO;
import com.raltarel.staff.direct2.StaffGroup;
import com.raltarel.staff.direct2.UserGroup;
import com.raltarel.web.i18n.Language;
import com.raltarel.web.staff.Utils;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

/**
 * <p>Title: StaffMemberDBSaver.java</p>
 * <p>Description: Saves a staff member's fields from the session to the 
 * database. If the login name exists in the database no storing will occur 
 * and an addErrorMessage will be set so the calling page can display what
 * went wrong.
 * </p> 
 * 
 */
public class StaffMemberDBSaver extends ActionSupport {
    /** the StaffMemberForm put in session by STAFF_MEMBER_FORM */
    private StaffMemberForm form = (StaffMemberForm) ActionContext.getSession().get(StaffMemberDBLoader.STAFF_MEMBER_FORM);

    /**
     * @return the current StaffMember
     */
    public StaffMemberForm getStaffMember() {
        return (StaffMemberForm) ActionContext.getSession().get(StaffMemberDBLoader.STAFF_MEMBER_FORM);
    }

    /**
     * Returns true if the StaffMember is saved. False if not saved.
     * The staff member counts as saved when there are no error messages.
     * @return    true if sucessfully saved, else false
     */
    public boolean getIsSaved() {
        return (!getHasErrorMessages());
    }
    
    /** Saves a staff member's fields from the session to the database */
    public String doExecute() throws Exception {
        Member member = new Member();
        StaffDAO sd = new StaffDAO();
        
        try {
            form.merge(member);
        } catch (Exception e) {
            addErrorMessage(e.getMessage());
            return "error";
        }

        try {
            sd.save(member);
            
            // Now save the changed stored groups
            List userGroups = form.getUserGroupsDirtyList();
            List staffGroups = form.getStaffGroupsDirtyList();
                        
            Iterator userGroupIterator = userGroups.iterator();
            while (userGroupIterator.hasNext()) {
                UserGroup ug = (UserGroup) userGroupIterator.next();
                sd.save(ug);
            }            

            Iterator staffGroupIterator = staffGroups.iterator();
            while (staffGroupIterator.hasNext()) {
                StaffGroup sg = (StaffGroup) staffGroupIterator.next();
                sd.save(sg);
            }            

            sd.getMember(member.getId());
            
            Iterator userGroupReloadIterator = form.getUserGroupsDirtyList().iterator();
            while (userGroupReloadIterator.hasNext()) {
                UserGroup ugp = (UserGroup) userGroupReloadIterator.next();
                sd.getUserGroup(ugp.getId());
            }            

            Iterator staffGroupReloadIterator = form.getStaffGroupsDirtyList().iterator();
            while (staffGroupReloadIterator.hasNext()) {
                StaffGroup sgp = (StaffGroup) staffGroupReloadIterator.next();
                sd.getStaffGroup(sgp.getId());
            }            
            
            // Reset the dirty lists
            form.getUserGroupsDirtyList().clear();
            form.getStaffGroupsDirtyList().clear();
            
        } catch (StaffException e) {
            String errorMsg = Language.getInstance().getText("staff.loginexistserror");
            addErrorMessage(errorMsg);
            return "error";
        } catch (SQLException e) {
            addErrorMessage(e.getMessage());
            return "error";
        }

        // The data is saved; schedule a synchronization in 3 seconds
        Utils.syncLater(3000L);
        form.setHasChanged(false);
        return "success";
    }
}
