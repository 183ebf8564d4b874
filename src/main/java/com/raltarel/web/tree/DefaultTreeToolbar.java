/*
 * Supplies two toolbar buttons per node, "Remove" at index 0 and "Add" otherwise, each labelled by
 * its text plus the node's link label.
 */
package com.raltarel.web.tree;

import webwork.action.ActionSupport;

public class DefaultTreeToolbar extends ActionSupport implements TreeToolbarModel {
		
	public ToolbarButton getButton(Node node, int num) {
		// Any index other than 0, even one past getButtonCount, yields "Add".
		return new DefaultToolbarButton(node, num == 0 ? "Remove" : "Add");
	}

	public int getButtonCount() {
		return 2;
	}
	
	class DefaultToolbarButton implements ToolbarButton {
		
		private Node node;
		private String label;

		DefaultToolbarButton(Node n, String l) { 
			node = n;
			label = l;
		}
		
		public String getLabel() {
			// No separator is inserted: "Remove" and a node labelled "Staff" give "RemoveStaff".
			return label + node.getLink().getLabel();
		}
		
		public String getTarget() {
			return "remove?" + "dsadsa";
		}
		
	}

}
