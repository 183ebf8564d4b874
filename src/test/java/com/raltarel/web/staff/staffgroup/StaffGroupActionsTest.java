/*
 * Walks a staff group through its whole edit. StaffGroupDBCreator makes the group and records its
 * id in the session. StaffGroupSoftSaver changes the name, booking flag, members, user groups and
 * permissions without saving. StaffGroupDBSaver then writes them to the database, and the test
 * reads them back through StaffDAO. Before any group is created, both savers return error.
 */
package com.raltarel.web.staff.staffgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raltarel.staff.direct2.ACLEntry;
import com.raltarel.staff.direct2.StaffDAO;
import com.raltarel.staff.direct2.StaffGroup;
import com.raltarel.web.TestSupport;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import webwork.action.ActionContext;

public class StaffGroupActionsTest {

    @Test
    public void createEditSave() throws Exception {
        TestSupport.database();
        TestSupport.signIn();
        assertEquals("error", new StaffGroupSoftSaver().doSaveForm());
        assertEquals("error", new StaffGroupDBSaver().doExecute());
        assertEquals("success", new StaffGroupDBCreator().doExecute());
        int id = Integer.parseInt((String) ActionContext.getSession().get("SG_LastSelected"));

        StaffGroupSoftSaver soft = new StaffGroupSoftSaver();
        soft.setName("Tellers");
        soft.setCanBook(true);
        soft.doSaveForm();
        soft.setMemberId(1);
        soft.doAddMember();
        soft.setUserGroupId(1);
        soft.doAddUserGroup();
        Map p = new HashMap();
        p.put("APP_READ", "on");
        ActionContext.setSingleValueParameters(p);
        soft.doSetPermissions();
        // A fresh StaffGroupDBSaver saves the edits, so they are kept outside the soft saver
        // instance. APP_READ alone comes back as mask 2.
        assertEquals("success", new StaffGroupDBSaver().doExecute());

        StaffGroup sg = new StaffDAO().getStaffGroup(id);
        assertEquals("Tellers", sg.getName());
        assertTrue(sg.isAvailableForAppointments());
        assertEquals(1, sg.getMembers().size());
        ACLEntry e = (ACLEntry) sg.getAcl().getEntries().get(0);
        assertEquals(1, e.getUserGroup().getId());
        assertEquals(2, e.getApptFlag());
    }
}
