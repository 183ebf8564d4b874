/*
 * Gives the view the session's current UserGroupForm, or null when no group has been loaded or
 * created.
 */
package com.raltarel.web.staff.usergroup;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

public class UserGroupSoftLoader extends ActionSupport {
    
    public UserGroupForm getGroup() {
        return (UserGroupForm)ActionContext.getSession().get(UserGroupDBLoader.CURRENT_USER_GROUP);
    }
}
