/*
 * Creates a user group, edits it through UserGroupSoftSaver, stores it with UserGroupDBSaver and
 * reads it back through StaffDAO. The soft saver's form sits in the session under
 * currentUserGroup, and its policy tree gives the box names posted here. Each posted box comes
 * back enabled, and the one left out comes back disabled.
 */
package com.raltarel.web.staff.usergroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raltarel.staff.direct2.PolicyItem;
import com.raltarel.staff.direct2.StaffDAO;
import com.raltarel.staff.direct2.UserGroup;
import com.raltarel.web.TestSupport;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

import webwork.action.ActionContext;

public class UserGroupActionsTest {

    @Test
    public void createEditSave() throws Exception {
        TestSupport.database();
        TestSupport.signIn();
        assertEquals("success", new UserGroupDBCreator().doExecute());
        int id = Integer.parseInt((String) ActionContext.getSession().get("UG_LastSelected"));
        // This is the policy item the new group gets for itself under USERGRP_ACCESS, checked at
        // the end.
        String own = "USERGRP_" + id;

        UserGroupSoftSaver soft = new UserGroupSoftSaver();
        soft.setMemberId(1);
        soft.doAddMember();
        // Every box posted on except STAFFGROUPS.
        Map p = new HashMap();
        UserGroupForm form = (UserGroupForm) ActionContext.getSession().get("currentUserGroup");
        for (Iterator i = form.getPolicy().getPolicyGroups().iterator(); i.hasNext();) {
            PolicyItem g = (PolicyItem) i.next();
            p.put(g.getName(), "true");
            for (Iterator j = g.getChildren().iterator(); j.hasNext();) {
                p.put(((PolicyItem) j.next()).getName(), "true");
            }
        }
        // Leaving a key out is how a box is posted off. STAFF stays on while its child STAFFGROUPS
        // is off.
        p.remove("STAFFGROUPS");
        ActionContext.setSingleValueParameters(p);
        soft.setName("Clerks");
        soft.doSaveForm();
        // UGACC is added, after doSaveForm, to the parameters set above. It names user group 1 for
        // the access list that doSaveACL builds.
        ActionContext.getParameters().put("UGACC", new String[] { "1" });
        soft.doSaveACL();
        assertEquals("success", new UserGroupDBSaver().doExecute());

        UserGroup ug = new StaffDAO().getUserGroup(id);
        assertEquals("Clerks", ug.getName());
        assertEquals(1, ug.getMembers().size());
        assertEquals(1, ug.getUserGroupACL().getUserGroups().size());
        PolicyItem staff = ug.getPolicy().getPolicyGroup("STAFF");
        assertTrue(staff.isEnabled());
        assertEquals("STAFFGROUPS", ((PolicyItem) staff.getChildren().get(1)).getName());
        assertFalse(((PolicyItem) staff.getChildren().get(1)).isEnabled());
        PolicyItem access = ug.getPolicy().getPolicyGroup("USERGRP_ACCESS");
        assertEquals(own, ((PolicyItem) access.getChildren().get(1)).getName());
        assertTrue(((PolicyItem) access.getChildren().get(1)).isEnabled());
    }
}
