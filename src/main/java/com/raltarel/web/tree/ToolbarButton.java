/*
 * Gives a toolbar button's display label and target string.
 */
package com.raltarel.web.tree;

public interface ToolbarButton {

	public abstract String getLabel();

	public abstract String getTarget();

}
