/*
 * Builds the three tabs of the user group editor, each pairing a label from Language, with an
 * English fallback, and the JSP the tab shows.
 */
package com.raltarel.web.staff.usergroup;

import com.raltarel.web.i18n.Language;

import java.util.Map;
import java.util.Vector;

import webwork.action.ActionSupport;

public class UserGroupTab extends ActionSupport {

	public Vector getTabs() {
		Vector v = new Vector();
		v.add(
			new TabEntry(Language.getInstance().getText("staff.tab.general", "General"), "/manager/staff/usergroup/baseform.jsp"));
		v.add(
			new TabEntry(Language.getInstance().getText("staff.tab.membership", "Membership"), "/manager/staff/usergroup/groupmembers.jsp"));
        v.add(
            new TabEntry(Language.getInstance().getText("staff.tab.access", "Access"), "/manager/staff/usergroup/access.jsp"));
		return v;
	}

	/**
	 * Holds the label as key and the JSP path as value; setValue changes nothing and returns null.
	 */
	class TabEntry implements Map.Entry {
		private String label, link;
		public TabEntry(String label, String link) {
			this.label = label;
			this.link = link;
		}
		public Object getKey() { return label; }
		public Object getValue() { return link; }
		public Object setValue(Object o) { return null; }
	}
}
