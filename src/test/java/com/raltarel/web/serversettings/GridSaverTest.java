/*
 * Tests the settings grid forms end to end. A GridReference names a template and one parameter,
 * and save posts name/value pairs plus HARD_SAVE through ActionContext to a GridSaver that gets
 * the reference in hex. Results are read back from SettingsManager, StaffDAO or the form that
 * FormManager keeps. Most tests take one form type each; one walks the field validation edges and
 * one drives the policy writers directly. FormManager keeps forms between saves, so tests that
 * alter a form's fields or its writer remove the form afterwards.
 */
package com.raltarel.web.serversettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raltarel.settings.SettingsManager;
import com.raltarel.staff.direct2.Policy;
import com.raltarel.staff.direct2.StaffDAO;
import com.raltarel.web.TestSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import webwork.action.ActionContext;

/**
 * The settings forms as the page runs them: the tree's hex reference, gridsaver.action with HARD_SAVE,
 * then the form loaded again through FormManager.
 */
public class GridSaverTest {

    /**
     * The shared SettingsManager, read after each save to see what the writer stored.
     */
    private SettingsManager sm = SettingsManager.getInstance();

    @Before
    public void setUp() throws Exception {
        TestSupport.database();
        TestSupport.signIn();
    }

    static GridReference ref(String name, String key, String value) {
        // Grid templates live under templates/grid/; the single parameter selects which entry the
        // form edits.
        GridReference gr = new GridReference("templates/grid/" + name);
        gr.setParameter(key, value);
        return gr;
    }

    /** Posts name/value pairs to gridsaver.action for the reference. */
    static GridSaver save(GridReference gr, String hardSave, String... nameValues) throws Exception {
        // A raw map of single values, installed through setSingleValueParameters for the action to
        // read.
        Map params = new HashMap();
        params.put("HARD_SAVE", hardSave);
        // nameValues alternates name and value; an odd count throws ArrayIndexOutOfBoundsException
        // on the last name.
        for (int i = 0; i < nameValues.length; i += 2) {
            params.put(nameValues[i], nameValues[i + 1]);
        }
        ActionContext.setSingleValueParameters(params);
        GridSaver saver = new GridSaver();
        // The saver receives the reference in the hex form the settings tree puts in its links.
        saver.setGridRef(GridReference.toHexString(gr));
        saver.execute();
        // Errors are left on the returned saver for the caller to inspect.
        return saver;
    }

    @Test
    public void hostFormWritesTheCombinedString() throws Exception {
        GridReference gr = ref("host.vm", "key", "HOST1");
        GridSaver saver = save(gr, "true", "NAME", "Front desk", "PORT", "65300", "EVENTPORT", "65301",
                "MAXCLIENTS", "20", "ENCRYPTION", "2", "TCPEVENTPORT", "65302");
        assertTrue(saver.getErrorMessages().isEmpty());
        // The host writer joins protocol, port, event port, max clients, a 0 that was not posted,
        // encryption and TCP event port into one comma string.
        assertEquals("TCP_IP,65300,65301,20,0,2,65302", sm.getStringSetting("HOST1", "HOST"));
        // The name is stored separately, under HOST1_NAME in the same HOST section.
        assertEquals("Front desk", sm.getStringSetting("HOST1_NAME", "HOST"));
        // Loading the form again through FormManager must show the saved value.
        assertEquals("65301", FormManager.getInstance().getForm(gr).getField("EVENTPORT").getValue());
    }

    @Test
    public void specialFormWritesMaxAndSettings() throws Exception {
        GridReference gr = ref("special.vm", "ns", "SPECIAL");
        save(gr, "true", "MAX", "3", "NAME", "Priority", "OPENS", "450", "CLOSES", "1000",
                "TICKETTEXT", "\"Ticket \" PROG_CODES");
        assertEquals("3", sm.getStringSetting("MAX", "SPECIAL"));
        // The ticket text is accepted as a script, and SETTINGS comes out as 1=1,2=2,3=3 and
        // ENABLED as 0, though neither was posted.
        assertEquals("1=1,2=2,3=3", sm.getStringSetting("SETTINGS", "SPECIAL"));
        assertEquals("0", sm.getStringSetting("ENABLED", "SPECIAL"));
        assertEquals("450", FormManager.getInstance().getForm(gr).getField("OPENS").getValue());
    }

    @Test
    public void licenseSlotFormRewritesOneEntry() throws Exception {
        GridReference gr = ref("licenseslot.vm", "pos", "1");
        save(gr, "true", "name", "Cashier");
        // Only the entry at position 1, the second counting from 0, changes; the entries on either
        // side stay as they were.
        assertEquals("Reception,Cashier,Counter 2", sm.getStringSetting("CLIENTS", "LICENSE"));
        assertEquals("Cashier", FormManager.getInstance().getForm(gr).getField("name").getValue());
    }

    /** Each type's failing and passing edges on the special form (number 1-20, text 1-20 and a regexp, time 0-1439, script). */
    @Test
    public void validationRules() throws Exception {
        GridReference gr = ref("special.vm", "ns", "SPECIAL");
        // MAX is read first to show that a refused hard save leaves the stored value as it was.
        String max = sm.getStringSetting("MAX", "SPECIAL");
        // Every field breaks its rule: 21 and 1440 are one past the top, -1 is one below the
        // bottom, the 21-letter name is one too long, and the unclosed quote is not a valid
        // script.
        GridSaver saver = save(gr, "true", "MAX", "21", "NAME", "abcdefghijklmnopqrstu", "OPENS", "-1", "CLOSES", "1440",
                "TICKETTEXT", "\"open");
        // All five field errors are gathered under one general error message.
        assertEquals(1, saver.getErrorMessages().size());
        assertEquals("must be >= 1 and <= 20", saver.getErrors().get("MAX"));
        assertEquals("must contain between 1 and 20 characters", saver.getErrors().get("NAME"));
        // Time limits are shown as clock times, 1439 minutes being 23:59.
        assertEquals("must be >= 00:00 and <= 23:59", saver.getErrors().get("CLOSES"));
        assertEquals(5, saver.getErrors().size());
        assertEquals(max, sm.getStringSetting("MAX", "SPECIAL"));

        // With HARD_SAVE false the rules still run: 0 and the empty name fail the lower edges,
        // 8:00 and x are not numeric, and name 1 is not a valid script.
        saver = save(gr, "false", "MAX", "0", "NAME", "", "OPENS", "8:00", "CLOSES", "x", "TICKETTEXT", "name 1");
        assertEquals(5, saver.getErrors().size());
        assertEquals("must be a numeric value", saver.getErrors().get("OPENS"));
        assertEquals("contains an invalid script", saver.getErrors().get("TICKETTEXT"));

        // Every field is at its lowest passing edge except the name, whose ! fails the regexp
        // although its length passes; an empty script is accepted.
        saver = save(gr, "false", "MAX", "1", "NAME", "a!", "OPENS", "0", "CLOSES", "1439", "TICKETTEXT", "");
        assertEquals("does not contain valid input", saver.getErrors().get("NAME"));
        assertEquals(1, saver.getErrors().size());

        // The top edges pass: 20, a 20-letter name, 0 and 1439, and a script with an escaped
        // quote.
        saver = save(gr, "false", "MAX", "20", "NAME", "abcdefghijklmnopqrst", "OPENS", "0", "CLOSES", "1439",
                "TICKETTEXT", "\"a\\\"b\" PROG_CODES");
        assertEquals(0, saver.getErrors().size());

        // Clearing NAME in the kept form and then posting no NAME shows that a missing value is
        // checked against the form's own value.
        FormManager.getInstance().getForm(gr).getField("NAME").setValue(null);
        saver = save(gr, "false", "MAX", "1", "OPENS", "0", "CLOSES", "1439", "TICKETTEXT", "");
        assertEquals("does not contain valid input", saver.getErrors().get("NAME"));
        // The form is dropped so the nulled field does not reach later tests.
        FormManager.getInstance().removeForm(gr);
    }

    /** A writer that fails, or cannot be created, leaves the submitted values in the form. */
    @Test
    public void presetFormPresetsTheButton() throws Exception {
        GridReference gr = new GridReference("templates/grid/preset.vm");
        // A start of 300 after an end of 199 is refused with one message, yet the kept form still
        // holds 300.
        assertTrue(save(gr, "true", "button", "2", "start", "300", "end", "199").getErrorMessages().size() == 1);
        assertEquals("300", FormManager.getInstance().getForm(gr).getField("start").getValue());
        save(gr, "true", "button", "2", "start", "100", "end", "199");
        // A valid pair is stored as start,end under PRESET2, the 2 coming from the button value.
        assertEquals("100,199", sm.getStringSetting("PRESET2", "DEVICE"));

        // With this writer class set, the next save gives one message, the stored preset stays
        // 100,199 and the form keeps the posted 5.
        FormManager.getInstance().getForm(gr).setWriterClazz("com.raltarel.web.serversettings.NoWriter");
        assertEquals(1, save(gr, "true", "button", "2", "start", "5", "end", "9").getErrorMessages().size());
        assertEquals("5", FormManager.getInstance().getForm(gr).getField("start").getValue());
        assertEquals("100,199", sm.getStringSetting("PRESET2", "DEVICE"));
        // Removed so the changed writer class does not carry over into later tests.
        FormManager.getInstance().removeForm(gr);
    }

    @Test
    public void resetFormResetsTheSystem() throws Exception {
        String before = sm.getStringSetting("RESETS", "DEVICE");
        save(new GridReference("templates/grid/reset.vm"), "true");
        // RESETS rises by one on each hard save, and starts at 1 when it was never set.
        assertEquals(before == null ? 1 : Integer.parseInt(before) + 1, Integer.parseInt(sm.getStringSetting("RESETS", "DEVICE")));
    }

    @Test
    public void idCodeTestFormRunsTheTest() throws Exception {
        save(new GridReference("templates/grid/idtest.vm"), "true", "seconds", "45");
        // The stored result starts with the posted seconds followed by " s".
        assertTrue(sm.getStringSetting("IDTEST", "DEVICE").startsWith("45 s"));
    }

    @Test
    public void clientPolicyForm() throws Exception {
        policyForm("policy.vm", "QWIN_CLIENT");
    }

    @Test
    public void apiClientPolicyForm() throws Exception {
        policyForm("policyapi.vm", "QWIN_APICLIENT");
    }

    /** None of the logon items checked is refused and changes nothing; one checked is stored. */
    private void policyForm(String grid, String client) throws Exception {
        StaffDAO dao = new StaffDAO();
        // Records each logon item as name=enabled in order, so any change shows up as a list
        // difference.
        List before = enabled(dao.getPolicy("LOGON", client));
        // A save with no item checked must give the client.policyError text and leave the policy
        // unchanged.
        GridSaver saver = save(new GridReference("templates/grid/" + grid), "true");
        assertTrue(saver.getErrorMessages().contains(
                com.raltarel.web.i18n.Language.getInstance().getText("client.policyError")));
        assertEquals(before, enabled(dao.getPolicy("LOGON", client)));
        GridReference gr = new GridReference("templates/grid/" + grid);
        // The form kept from the refused save is removed, so the next save builds it again from
        // the template.
        FormManager.getInstance().removeForm(gr);
        save(gr, "true", "LIST_USER_NAME", "1");
        Policy p = dao.getPolicy("LOGON", client);
        // Checking LIST_USER_NAME enables it and leaves ENTER_USER_NAME off.
        assertTrue(p.getPolicyGroup("LIST_USER_NAME").isEnabled());
        assertFalse(p.getPolicyGroup("ENTER_USER_NAME").isEnabled());
        assertEquals("1", FormManager.getInstance().getForm(gr).getField("LIST_USER_NAME").getValue());
    }

    /** A field without a name ahead of the login fields, and a checkbox with no policy item, are passed over. */
    @Test
    public void policyWritersWriteOnlyItemsInBoth() throws Exception {
        // Both writers run the same kind of form, each against its own client.
        Writer[] writers = { new PolicyWriter(), new PolicyWriterApi() };
        String[] clients = { "QWIN_CLIENT", "QWIN_APICLIENT" };
        for (int i = 0; i < writers.length; i++) {
            Form form = new Form();
            // A field with a null name comes first, and a checkbox naming no policy item comes
            // before the real one; the writer has to step over both.
            form.addField(new Field(null, "label"));
            Field[] boxes = { new Field("NO_SUCH_ITEM", "checkbox"), new Field("LIST_USER_NAME", "checkbox") };
            for (int j = 0; j < boxes.length; j++) {
                boxes[j].setValue("1");
                form.addField(boxes[j]);
            }
            writers[i].doWrite(form);
            // The policy is read back from StaffDAO after each write.
            assertTrue(new StaffDAO().getPolicy("LOGON", clients[i]).getPolicyGroup("LIST_USER_NAME").isEnabled());
        }
    }

    /**
     * Turns a policy into name=enabled strings in the order getPolicyGroups gives, so two policies
     * can be compared as lists.
     */
    private static List enabled(Policy p) {
        List l = new java.util.ArrayList();
        for (java.util.Iterator i = p.getPolicyGroups().iterator(); i.hasNext();) {
            com.raltarel.staff.direct2.PolicyItem pi = (com.raltarel.staff.direct2.PolicyItem) i.next();
            l.add(pi.getName() + "=" + pi.isEnabled());
        }
        return l;
    }
}
