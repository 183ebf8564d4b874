/*
 * Tests the set-password action for the admin user, after TestSupport sets up the database and
 * signs in. A successful change is confirmed when a new network session logs in with the new
 * password. Each refusal is checked against its localized message. The last test shows that a call
 * with no old password, and a reset, both need SESSION_ID, while a change that gives the old
 * password does not.
 */
package com.raltarel.web.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.raltarel.network.SessionFactory;
import com.raltarel.web.TestSupport;
import com.raltarel.web.i18n.Language;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

import webwork.action.Action;
import webwork.action.ActionContext;

public class SetPasswordActionTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.database();
        TestSupport.signIn();
    }

    private SetPasswordAction change(String oldPassword, String newPassword) {
        SetPasswordAction a = new SetPasswordAction();
        a.setUsername("admin");
        a.setOldPassword(oldPassword);
        a.setNewPassword(newPassword);
        return a;
    }

    @Test
    public void changedPasswordIsTheOneTheNextSignInTakes() throws Exception {
        assertEquals(Action.SUCCESS, change("admin", "secret1").doExecute());
        // Nothing is returned and checked here; the test passes only if login does not throw for
        // the new password.
        SessionFactory.getInstance().createSession().login("admin", "secret1");
    }

    @Test
    public void eachRefusalShowsItsOwnMessage() throws Exception {
        // Each row holds the old password, the new password and the Language key of the one
        // message expected; abc is refused as too short, and admin as a reuse.
        String[][] cases = {
            {"wrong", "secret1", "staff.oldPasswordIncorrectError"},
            {"admin", "abc", "staff.newPasswordTooShortError"},
            {"admin", "admin", "staff.noReusePasswordError"},
        };
        for (int i = 0; i < cases.length; i++) {
            // The expected text comes from Language, and assertNotNull catches a key that has no
            // text.
            String message = Language.getInstance().getText(cases[i][2]);
            assertNotNull(message);
            SetPasswordAction a = change(cases[i][0], cases[i][1]);
            assertEquals(Action.ERROR, a.doExecute());
            assertEquals(Collections.singletonList(message), a.getErrorMessages());
        }
    }

    @Test
    public void setAndResetNeedASignInButChangeDoesNot() throws Exception {
        // With no old password the action works as a set, which succeeds while signed in.
        assertEquals(Action.SUCCESS, change(null, "Taken99").doExecute());
        // Removing SESSION_ID from the action session map is what signs out here.
        ActionContext.getSession().remove("SESSION_ID");
        SetPasswordAction set = change(null, "Other99");
        assertEquals(Action.ERROR, set.doExecute());
        assertEquals(Collections.singletonList("N Not signed in"), set.getErrorMessages());
        ResetPasswordAction reset = new ResetPasswordAction();
        reset.setLogonName("admin");
        // A reset for admin is refused once signed out.
        assertEquals(Action.ERROR, reset.doExecute());
        // Giving the old password makes this a change, which succeeds even with no sign-in.
        assertEquals(Action.SUCCESS, change("Taken99", "secret2").doExecute());
        SessionFactory.getInstance().createSession().login("admin", "secret2");
    }
}
