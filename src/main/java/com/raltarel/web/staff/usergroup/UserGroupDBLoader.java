package com.raltarel.web.staff.usergroup;

import com.raltarel.staff.direct2.StaffDAO;
import com.raltarel.staff.direct2.UserGroup;

import java.util.Map;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

public class UserGroupDBLoader extends ActionSupport {
    
        private int id = -1;
    
        /**
         * Session key of the user group being edited, which the other user group actions read too.
         */
        public static final String CURRENT_USER_GROUP = "currentUserGroup";
    
        private StaffDAO dao = new StaffDAO();
        
        public void setGroupId(int id) {
            this.id = id;
    }
        
    public String doExecute() throws Exception {
            // -1 is the default when no group id was set. In that case the action returns "error"
            // and leaves the session untouched.
            if (id != -1) {            
                UserGroup ug = dao.getUserGroup(id);
                Map sessionMap = ActionContext.getSession();
                // Keep a form copy of the UserGroup in the session for editing.
                UserGroupForm ugf = new UserGroupForm(ug);
                sessionMap.put( CURRENT_USER_GROUP, ugf);
                // The id is stored as a string, as UserGroupDBCreator does.
                sessionMap.put("UG_LastSelected", ""+ug.getId());
            } else {
                return "error";
            }
            return SUCCESS;
        }
}
