package com.raltarel.web.tree;

public interface TreeDecorator {

	/**
	 * The default decorator prefixes non-leaf labels: "*" closed, "**" open.
	 */
	public abstract String getLabel(TreeState treeState, Node node, boolean open, boolean selected);

	/**
	 * Returns actionString 
	 * @param treeState
	 * @param node
	 * @param open
	 * @param selected
	 * @return String
	 */
	public abstract String getActionString(TreeState treeState, Node node, boolean open, boolean selected);

}
