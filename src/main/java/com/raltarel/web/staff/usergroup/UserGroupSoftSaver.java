/*
 * Edits the UserGroupForm in the session without writing to the database; UserGroupDBSaver stores
 * it later. Each command reads the form from the session and returns ERROR when none is there.
 * doAddMember and doRemoveMember fetch the member by memberId through StaffDAO and flag the form
 * changed. doSaveACL replaces the ACL's group list with the ids posted as UGACC. doSaveForm sets
 * the name and each policy group's and item's enabled flag from the posted parameters.
 */
package com.raltarel.web.staff.usergroup;

import com.raltarel.staff.direct2.Member;
import com.raltarel.staff.direct2.PolicyItem;
import com.raltarel.staff.direct2.StaffDAO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;
import webwork.action.CommandDriven;

public class UserGroupSoftSaver extends ActionSupport implements CommandDriven {
    
    private int memberId;
    private String name;
    private boolean changed = false;
    
    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setChanged(boolean changed) {
        this.changed = changed;
    }
    
    public String doAddMember() throws Exception {
        // The member is fetched before the form check, so a failing lookup throws SQLException
        // even when no form is loaded.
        Member m = getMember();
        UserGroupForm ug = getUserGroup();
        if (ug == null)
            return ERROR;
        ug.addMember(m);
        ug.setChanged(true);
        return SUCCESS;
    }
    
    public String doSaveACL() throws Exception {
        Map params = ActionContext.getParameters();
        UserGroupForm ug = getUserGroup();
        if (ug == null)
            return ERROR;
        List acl = new ArrayList();
        String[] strGroups = (String[])params.get("UGACC");
        // With no UGACC values the ACL becomes an empty list; a value that is not an integer
        // throws NumberFormatException.
        if (strGroups != null) {
            for (int i = 0; i < strGroups.length; i++) {
                acl.add(new Integer(strGroups[i]));
            }
        }
        ug.getUserGroupACL().setUserGroups(acl);
        return SUCCESS;
    }

    public String doRemoveMember() throws Exception {
        Member m = getMember();
        UserGroupForm ug = getUserGroup();
        if (ug == null)
            return ERROR;
        ug.removeMember(m);
        ug.setChanged(true);
        return SUCCESS;
    }

    
    public String doSaveForm() throws Exception {
        Map params = ActionContext.getSingleValueParameters();
        UserGroupForm ug = getUserGroup();
        if (ug == null)
            return ERROR;
        ug.setName(name);
        List items = ug.getPolicy().getPolicyGroups();
        Iterator i = items.iterator();
        while(i.hasNext()) {
            PolicyItem pi = (PolicyItem)i.next();
            Object param = params.get(pi.getName());
            // A policy is enabled only when the parameter named after it reads "true"; an absent
            // parameter or any other value turns it off.
            pi.setEnabled(param != null && param.toString().equals("true"));
            List groupItems = pi.getChildren();
            Iterator j = groupItems.iterator();
            while (j.hasNext()) {
                PolicyItem gpi = (PolicyItem)j.next();
                param = params.get(gpi.getName());
                gpi.setEnabled(param != null && param.toString().equals("true"));
            }
        }
        
        // Unlike the member commands, this flag comes from the request's changed parameter, so it
        // is false unless the request sets it.
        ug.setChanged(changed);

        return SUCCESS;
    }
    
    private Member getMember() throws SQLException {
        StaffDAO dao = new StaffDAO();
        return dao.getMember(memberId);
    }
    /**
     * Commands need a group loaded or created first; without one this gives null and they return ERROR.
     */
    private UserGroupForm getUserGroup() throws SQLException {
        return (UserGroupForm)ActionContext.getSession().get(UserGroupDBLoader.CURRENT_USER_GROUP);
    }
}
