/*
 * Loads the seeded staff group Reception into the session. It checks the appointment permission
 * mask that the group's entry for the administrators group gets from each posted set of boxes. It
 * then checks that FilteredUserGroupList leaves out a group the administrator's group may not
 * access.
 */
package com.raltarel.web.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.raltarel.staff.direct2.ACLEntry;
import com.raltarel.staff.direct2.StaffDAO;
import com.raltarel.staff.direct2.StaffGroup;
import com.raltarel.staff.direct2.UserGroup;
import com.raltarel.web.TestSupport;
import com.raltarel.web.staff.staffgroup.StaffGroupDBLoader;
import com.raltarel.web.staff.staffgroup.StaffGroupSoftSaver;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import webwork.action.ActionContext;

public class AccessTest {

    @Test
    public void permissionMaskAndUserGroupFilter() throws Exception {
        TestSupport.database();
        TestSupport.signIn();
        StaffDAO dao = new StaffDAO();

        // The seeded staff group Reception gives Administrators (1) an entry; each box set gives its mask.
        StaffGroupDBLoader loader = new StaffGroupDBLoader();
        loader.setGroupId(1);
        loader.doExecute();
        StaffGroup sg = (StaffGroup) ActionContext.getSession().get(StaffGroupDBLoader.CURRENT_STAFF_GROUP);
        // The entry is taken once, before the loop, and each doSetPermissions changes this same
        // object, so the saver works on the group held in the session.
        ACLEntry entry = (ACLEntry) sg.getAcl().getEntries().get(0);
        StaffGroupSoftSaver soft = new StaffGroupSoftSaver();
        soft.setUserGroupId(1);
        String[][] boxes = { { "APP_READ" }, { "APP_SET" }, { "APP_WRITE" }, { "APP_READ", "APP_SET" }, {} };
        // The masks build on each other: APP_SET gives 6 = 2 + 4, and APP_WRITE gives 14 = 2 + 4 +
        // 8. APP_READ with APP_SET gives 6, the same as APP_SET alone, and no boxes give 0.
        int[] masks = { 2, 6, 14, 6, 0 };
        for (int i = 0; i < boxes.length; i++) {
            // A new map is made each round, so boxes from the previous round are not posted again.
            Map p = new HashMap();
            for (int j = 0; j < boxes[i].length; j++) {
                p.put(boxes[i][j], "on");
            }
            ActionContext.setSingleValueParameters(p);
            soft.doSetPermissions();
            assertEquals(masks[i], entry.getApptFlag());
        }

        // A second group that the administrator's group may not access is left out of the filtered list.
        UserGroup other = new UserGroup();
        other.setName("Clerks");
        dao.save(other);
        FilteredUserGroupList filtered = new FilteredUserGroupList();
        filtered.doExecute();
        assertEquals(1, ((UserGroup) filtered.next()).getId());
        assertFalse(filtered.hasNext());
        // Iteration yields only group 1, while getList still holds both groups.
        assertEquals(2, filtered.getList().size());
    }
}
