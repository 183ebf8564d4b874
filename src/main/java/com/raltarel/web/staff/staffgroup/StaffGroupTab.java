/*
 * Builds the three tabs used when editing a staff group: the general form, membership and access
 * control. Each tab pairs a label looked up through Language with the JSP page it opens.
 */
package com.raltarel.web.staff.staffgroup;

import com.raltarel.web.i18n.Language;

import java.util.Map;
import java.util.Vector;

import webwork.action.ActionSupport;

/**
 * Represents the list of tabs available when editing a StaffGroup.
 */
public class StaffGroupTab extends ActionSupport {
	
	private int id = -1;
	
	public Vector getTabs()
	{
	    // A new Vector is built on every call, always in the same order: General, Membership,
	    // Access Control.
	    Vector v = new Vector();
	    
	    v.add(new TabEntry(
	            Language.getInstance().getText("staff.tab.general", "General"), 
	            "/manager/staff/staffgroup/baseform.jsp"
	            ));
	    v.add(new TabEntry(
	            Language.getInstance().getText("staff.tab.membership", "Membership"),
	            "/manager/staff/staffgroup/groupmembers.jsp"
	            ));
	    v.add(new TabEntry(
	            Language.getInstance().getText("staff.tab.accesscontrol", "Access Control"),
	            "/manager/staff/staffgroup/usergroup-access.jsp"
	            ));

	    return v;
	}
	
	/**
	 * The label is the entry's key and the page path its value. setValue ignores its argument and
	 * returns null, so an entry never changes.
	 */
	class TabEntry implements Map.Entry {
	    
	    private String label;
	    private String link;
	    
	    public TabEntry(String label, String link) {
	        this.label = label;
	        this.link = link;
	    }

	    public Object getKey() {
	        return label;
	    }

	    public Object getValue() {
	        return link;
	    }

	    public Object setValue(Object value) {
	        return null;
	    }
	    
	}

}
