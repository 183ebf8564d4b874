/*
 * Creates a staff member before each test, taking its id from the session key SM_LastSelected.
 * Each save posts the member's form through StaffMemberSoftSaver and then StaffMemberDBSaver. The
 * soft saver is expected to succeed even with bad values. The errors for login code, logon name
 * and weekly hours come from the database saver, and a failed save leaves the stored member
 * unchanged.
 */
package com.raltarel.web.staff.staffmember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raltarel.staff.direct2.Member;
import com.raltarel.staff.direct2.StaffDAO;
import com.raltarel.web.TestSupport;
import com.raltarel.web.i18n.Language;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import webwork.action.ActionContext;

public class StaffMemberActionsTest {

    private int id;

    @Before
    public void setUp() throws Exception {
        TestSupport.database();
        TestSupport.signIn();
        assertEquals("success", new StaffMemberDBCreator().doExecute());
        // String.valueOf reads the id whether the session holds it as text or as a number.
        id = Integer.parseInt(String.valueOf(ActionContext.getSession().get("SM_LastSelected")));
    }

    /** Posts the base form through the soft saver and then the database saver. */
    private StaffMemberDBSaver save(String logonName, String loginCode, String... more) throws Exception {
        Map p = new HashMap();
        // Extra fields come as name, value pairs, and an odd count makes more[i + 1] run past the
        // array. They are put in first, so a name that is also set below is overwritten by the
        // base value.
        for (int i = 0; i < more.length; i += 2) {
            p.put(more[i], more[i + 1]);
        }
        p.put("staffInfoNo", String.valueOf(id));
        p.put("name", "Anna Berg");
        p.put("logonName", logonName);
        p.put("loginCode", loginCode);
        p.put("workStart", "30600");
        // 61200 is 17 × 3600, matching the hour 17 that createEditSave expects from the stored
        // work end.
        p.put("workEnd", "61200");
        ActionContext.setSingleValueParameters(p);
        StaffMemberSoftSaver soft = new StaffMemberSoftSaver();
        soft.setHasChanged(true);
        assertEquals("success", soft.doExecute());
        // The returned saver has not run yet, so the caller executes it and then reads its errors.
        return new StaffMemberDBSaver();
    }

    @Test
    public void createEditSave() throws Exception {
        Member created = new StaffDAO().getMember(id);
        // A new member gets a generated logon name starting with LOGIN.
        assertTrue(created.getLogonName().startsWith("LOGIN"));
        assertEquals("success", save("anna", "1234").doExecute());
        Member m = new StaffDAO().getMember(id);
        assertEquals("Anna Berg", m.getName());
        assertEquals("anna", m.getLogonName());
        assertEquals(1234, m.getLoginCode());
        Calendar c = Calendar.getInstance();
        c.setTime(m.getWorkEnd());
        assertEquals(17, c.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void mergeAndTakenNameErrors() throws Exception {
        Language l = Language.getInstance();
        String[][] cases = { { "anna", "12345", "staff.logincodeOutOfInterval" },
                { "anna", "abc", "staff.logincodeNotNumeric" }, { "admin", "1", "staff.loginexistserror" } };
        for (int i = 0; i < cases.length; i++) {
            StaffMemberDBSaver saver = save(cases[i][0], cases[i][1]);
            assertEquals("error", saver.doExecute());
            assertEquals(l.getText(cases[i][2]), saver.getErrorMessages().iterator().next());
        }
        StaffMemberDBSaver saver = save("anna", "1", "workWeek1", "abc");
        assertEquals("error", saver.doExecute());
        assertEquals("Hours a week must be a number.", saver.getErrorMessages().iterator().next());
        // After all four failed saves, the member still has the name it was created with.
        assertEquals("New Staff Member", new StaffDAO().getMember(id).getName());
    }
}
