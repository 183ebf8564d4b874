/*
 * Signs in as admin through HTTP pages, creates a staff group named Cashiers and follows
 * treeselection.action through the staff tree. A node named by nodeId opens on the first click and
 * closes on the next. ** marks an open node and * a closed one, so the open state carries from one
 * request to the next. The Open links lead to the loader actions, whose forms show the node's
 * name.
 */
package com.raltarel.web.tree;

import static com.raltarel.web.TestSupport.page;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The staff tree as the menu opens it: treeselection.action clicks and the page they end in. */
public class StaffTreePageIT {

    @Test
    public void clicksOpenAndCloseGroupsAndTheLinksOpenTheForms() throws Exception {
        page("/login/login.action?username=admin&password=admin");
        page("/manager/staff/staffgroupdbcreator.action");
        // Cashiers is only soft-saved, yet the tree lists it.
        page("/manager/staff/staffgroupsoftsaver!saveForm.action?name=Cashiers&changed=true");
        assertTrue(page("/manager/menu.jsp").contains("/manager/tree/treeselection.action\">Staff tree</a>"));

        String tree = page("/manager/tree/treeselection.action?nodeId=root");
        assertTrue(tree.contains("<b>**Staff groups</b>"));
        assertTrue(tree.contains(">*Cashiers</a>"));
        assertTrue(tree.contains(">*Reception</a> <a href=\"../staff/staffgroupdbloader.action?groupId=1\">Open</a>"));

        tree = page("/manager/tree/treeselection.action?nodeId=g1");
        assertTrue(tree.contains("<b>**Reception</b></a> <a href=\"../staff/staffgroupdbloader.action?groupId=1\">Open</a>"
                + " [<a href=\"remove?dsadsa\">RemoveReception</a>] [<a href=\"remove?dsadsa\">AddReception</a>]"));
        // Member nodes are named group then member, as g1m1.
        assertTrue(tree.contains("nodeId=g1m1\">Administrator</a> <a href=\"../staff/staffmemberdbloader.action?id=1\">"));
        assertTrue(tree.contains(">*Cashiers</a>"));
        assertTrue(page("/manager/staff/staffmemberdbloader.action?id=1").contains("value=\"Administrator\""));
        assertTrue(page("/manager/staff/staffgroupdbloader.action?groupId=1").contains("value=\"Reception\""));

        tree = page("/manager/tree/treeselection.action?nodeId=g1");
        assertTrue(tree.contains("<b>*Reception</b>"));
        // The second click on g1 closes the group and hides its member.
        assertFalse(tree.contains("Administrator"));
    }
}
