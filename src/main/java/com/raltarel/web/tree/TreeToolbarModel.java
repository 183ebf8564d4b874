package com.raltarel.web.tree;

/**
 * Supplies toolbar buttons for a node by index, from 0 to getButtonCount minus one.
 */
public interface TreeToolbarModel {

	public ToolbarButton getButton(Node node, int index);

	public int getButtonCount();

}
