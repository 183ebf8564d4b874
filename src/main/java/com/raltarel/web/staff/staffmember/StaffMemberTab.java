/*
 * Supplies the tab list for the staff member pages. getTabs returns label and page-path pairs as
 * Map.Entry objects, so a page can read each entry's key and value. setStaffInfoNo stores an id
 * taken from a parameter of that name.
 */
package com.raltarel.web.staff.staffmember;

import com.raltarel.web.i18n.Language;

import java.util.Map;
import java.util.Vector;

import webwork.action.ActionSupport;

public class StaffMemberTab extends ActionSupport {

    private int id = -1;		// The id of the member

    
    /**
     * Builds a new Vector on each call, in a fixed order: general, user groups, staff groups. Each
     * label comes from Language for a staff.tabs key, with an English word passed as the second
     * argument.
     */
    public Vector getTabs() {
        Vector v = new Vector();
        v.add(new TabEntry(Language.getInstance().getText("staff.tabs.general", "General"), "/manager/staff/staffmember/baseform.jsp"));
        v.add(new TabEntry(Language.getInstance().getText("staff.tabs.usergroups", "User Groups"), "/manager/staff/staffmember/usergroup-membership.jsp"));
        v.add(new TabEntry(Language.getInstance().getText("staff.tabs.staffgroups", "Staff Groups"), "/manager/staff/staffmember/staffgroup-membership.jsp"));
        return v;
    }
    /**
     * Used for testing
     * @param s
     */
    public void setTest(String s) {
        // Only calls length on the argument, so a null value throws NullPointerException.
        s.length();
    }
    /**
     * @param id
     */
    public void setStaffInfoNo(int id) {
        this.id = id;
    }
    /**
     * Helper class, implements a entry class. Reflectable.
     */
    class TabEntry implements Map.Entry {
        private String label, link;
        /**
         * @param label
         * @param link
         */
        public TabEntry(String label, String link) {
            this.label = label;
            this.link = link;
        }
        /* (non-Javadoc)
         * @see java.util.Map.Entry#getKey()
         */
        public Object getKey() {
            return label;
        }
        /* (non-Javadoc)
         * @see java.util.Map.Entry#getValue()
         */
        public Object getValue() {
            return link;
        }
        /* (non-Javadoc)
         * @see java.util.Map.Entry#setValue(java.lang.Object)
         */
        public Object setValue(Object value) {
            // Ignores the given value and returns null, so an entry always keeps its label and
            // link.
            return null;
        }
    }
}
