/*
 * Handles node clicks by returning null for every node.
 */
package com.raltarel.web.tree;

public class StaffTreeActionListener implements TreeActionListener {
	
	public String onClick(Node node) {
		return null;
	}

}
