/*
 * Pairs a display label with a URL for tree entries.
 */
package com.raltarel.web.tree;

public interface Link {

	public abstract String getLabel();

	public abstract String getUrl();

}
