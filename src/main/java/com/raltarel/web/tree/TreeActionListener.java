/*
 * Declares a click callback taking a node and returning a string.
 */
package com.raltarel.web.tree;

public interface TreeActionListener {

	public abstract String onClick(Node node);
	
}
