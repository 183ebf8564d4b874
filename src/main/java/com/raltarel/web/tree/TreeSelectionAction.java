/*
 * Each run stores a new StaffTreeNode under "TreeModel" in the session, then, when a node id was
 * given, toggles that id between open and collapsed in the session TreeState and marks it
 * selected.
 */
package com.raltarel.web.tree;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

public class TreeSelectionAction extends ActionSupport {

	private String id;
 
	public void setNodeId(String id) {
		this.id = id;
	}

	public String doExecute() throws Exception {
		ActionContext.getSession().put("TreeModel", new StaffTreeNode());
		if (id != null) {
			TreeState ts = (TreeState) ActionContext.getSession().get("TreeState");
			if (ts == null) {
				// Storing the new state keeps the toggle for later requests and for TreeTag.
				ActionContext.getSession().put("TreeState", ts = new TreeState());
			}
			// First click on an id opens it, the next collapses it.
			if (ts.isOpen(id)) {
				ts.setCollapsed(id);
			} else {
				ts.setExpanded(id);
			}
			ts.setSelectedId(id);
		}
		return SUCCESS;
	}

}
