package com.raltarel.web.staff.usergroup;

import com.raltarel.staff.direct2.Member;
import com.raltarel.staff.direct2.PolicyItem;
import com.raltarel.staff.direct2.StaffDAO;
import com.raltarel.staff.direct2.UserGroup;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import webwork.action.ActionContext;

/**
 * Class holding utility functions related to finding out
 * if a certain group of items or a certain item is enabled
 * in any of the policies of the current user.
 */
public class PolicyUtils {


    Member    member;
    List      userGroups;
    private StaffDAO dao = new StaffDAO();

    /**
     * Loads the member and the group list once per instance. An SQLException fails the
     * construction, so no check runs on lists that never loaded.
     */
    public PolicyUtils() {
        try {
            this.member = getCurrentMember();
            this.userGroups = dao.getUserGroups();

        } catch (SQLException e) {
            throw new IllegalStateException("Could not load the member or the user groups", e);
        }
    }

    /**
     * The username is read from the session key "USERNAME".
     */
    private Member getCurrentMember() throws SQLException {
        String username = (String) ActionContext.getSession().get("USERNAME");
        return dao.getMember(username);
    }


    /**
     * Boolean representation of this policy group being enabled
     * in any user group the current member belongs to.
     * @param name Value stack expression giving the name of a policygroup.
     * @return true if the policy group is enabled in one of the member's groups
     */
    public boolean hasPolicyGroup(String name) {
        // The name is evaluated as a value stack expression, not used as a literal group name.
        String pname = (String)ActionContext.getValueStack().findValue(name);
        Iterator i = userGroups.iterator();
        while (i.hasNext()) {
            UserGroup ug = (UserGroup) i.next();
            if (ug.isMember(member)) {
                // Returns on the first group, in list order, that the member belongs to and that
                // has the named policy group enabled.
                if (ug.getPolicy().getPolicyGroup(pname).isEnabled()) {
                    return true;
                }

            }

        } //while
        return false;
    }
    
    /**
     * Both arguments are value stack expressions. This returns true only if the parent group and a
     * child named item are both enabled in one of the member's groups. A disabled parent hides an
     * enabled child.
     */
    public boolean hasPolicy(String group, String item) {
        String pgroup = (String)ActionContext.getValueStack().findValue(group);
        String pname = (String)ActionContext.getValueStack().findValue(item);
        Iterator i = userGroups.iterator();
        
        while (i.hasNext()) {
            UserGroup ug = (UserGroup)i.next();
            if (ug.isMember(member)) {
                PolicyItem pi = ug.getPolicy().getPolicyGroup(pgroup);
                if (pi.isEnabled()) {
                    List items = pi.getChildren();
                    Iterator pitems = items.iterator();
                    while(pitems.hasNext()) {
                        PolicyItem gi = (PolicyItem)pitems.next();
                        if (gi.getName().equals(pname)) {
                            if (gi.isEnabled()) {
                                return true;
                            } //if
                        } //if
                    } //while
                } //if
            } //if
        } //while
        return false;
    }
    
    
}
