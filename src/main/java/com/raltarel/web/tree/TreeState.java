/*
 * Keeps the tree's selected id and the ids of open nodes, as used by TreeSelectionAction and
 * TreeTag.
 */
package com.raltarel.web.tree;

import java.util.ArrayList;
import java.util.Iterator;

public class TreeState {
	
	private String selectedId;
	private ArrayList list = new ArrayList();

	public void setSelectedId(String id) {
		selectedId = id;
	}

	public boolean isSelected(String id) {
		// A null selected id means nothing is selected, so every id reports false.
		if (selectedId != null && selectedId.equals(id)) 
			return true;
		else 
			return false;
	}

	public boolean isOpen(String id) {
		Iterator i = list.iterator();
		while ( i.hasNext() ) {
			// Entries are compared by their toString value.
			if ( i.next().toString().equals(id) )  {
				return true;
			}
		}
		return false;
	}
	
	public void setExpanded(String id) {
		// Repeated ids are kept; setCollapsed removes one occurrence, so each expand needs its own
		// collapse.
		list.add(id);
	}

	public void setCollapsed(String id) {
		list.remove(id);
	}
	
}
