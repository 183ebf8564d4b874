/*
 * Creates a user group in the database and opens it for editing. A group named "New User Group"
 * with id -1 is saved, and the id the save leaves on it names a checkbox policy item that a policy
 * entry links to the group. The group's ACL is then filled with all group ids, and the group is
 * saved again. Finally a UserGroupForm copy and the last-selected id go into the session.
 */
package com.raltarel.web.staff.usergroup;

import com.raltarel.staff.direct2.StaffDAO;
import com.raltarel.staff.direct2.UserGroup;
import com.raltarel.staff.direct2.UserGroupACL;

import java.util.Map;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

public class UserGroupDBCreator extends ActionSupport {
    
    private StaffDAO dao = new StaffDAO();
    
    public String doExecute() throws Exception {
        
        UserGroup ug = new UserGroup();
        ug.setName("New User Group");
        ug.setId(-1);
        
        dao.save(ug);
        
        // For a group saved with id 7 this gives USERGRP_7.
        String policyName = "USERGRP_" + ug.getId();
        
        dao.addPolicyItem(policyName, 
                          "USERGRP", 
                          "USERGRP_ACCESS", 
                          "checkbox", 
                          ug.getName());
        int policyId = 1;
        dao.addPolicy(String.valueOf(ug.getId()), "USERGRP", policyName, String.valueOf(policyId));
        
        UserGroupACL acl = ug.getUserGroupACL();
        acl.setUserGroups(dao.getUserGroupIds());
        
        // The second save stores the ACL set after the first one.
        dao.save(ug);
        
        Map sessionMap = ActionContext.getSession();
        UserGroupForm ugf = new UserGroupForm(ug);
        sessionMap.put(UserGroupDBLoader.CURRENT_USER_GROUP, ugf);
        sessionMap.put("UG_LastSelected", String.valueOf(ug.getId()));
        return SUCCESS;
    }
}
