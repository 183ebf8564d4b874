/*
 * Writes the session's edited UserGroupForm to the database and clears its changed flag. It
 * returns an error result when no form is in the session or the save throws SQLException. After a
 * successful save it schedules a staff resync through Utils.syncLater(3000L).
 */
package com.raltarel.web.staff.usergroup;

import com.raltarel.staff.direct2.StaffDAO;
import com.raltarel.web.staff.Utils;

import java.sql.SQLException;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

public class UserGroupDBSaver extends ActionSupport {
	public String doExecute() {
		UserGroupForm ug = (UserGroupForm)ActionContext.getSession().get(UserGroupDBLoader.CURRENT_USER_GROUP);
		if (ug == null)
			return ERROR;
		StaffDAO dao = new StaffDAO();
		try {
            dao.save(ug);
		}
		catch (SQLException e) {
			return "error";
        }
        ug.setChanged(false);
        
        // Staff may become invalid because of this, so schedule a resync.
        Utils.syncLater(3000L);
        
		return SUCCESS;
	}	

    
    /**
     * Both getters return true whatever happened in doExecute.
     */
    public boolean getReload() {
        return true;
    }

    public boolean getSaved() {
        return true;
    }	
}
