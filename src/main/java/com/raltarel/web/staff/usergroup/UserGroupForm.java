/*
 * Session copy of a UserGroup that adds a changed flag; the constructor takes the name, members,
 * policy, id and ACL from the given group through the setters.
 */
package com.raltarel.web.staff.usergroup;

import com.raltarel.staff.direct2.UserGroup;

public class UserGroupForm extends UserGroup {
    
    private boolean changed = false;
    private boolean isNew = false;
    
    public UserGroupForm(UserGroup ug) {
        super();
        
        setName(ug.getName());
        setMembers(ug.getMembers());
        setPolicy(ug.getPolicy());
        setId(ug.getId());
        setUserGroupACL(ug.getUserGroupACL());
    }
    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

}
