/*
 * Describes a tree node: leaf flag, children, display link, identifier and value class.
 */
package com.raltarel.web.tree;

import java.util.List;

public interface Node {

	public abstract boolean isLeaf();

	public abstract List getChilds();

	public abstract Link getLink();
	
	public abstract String getIdentifier();
	
	public abstract Class getValueClass();

}
