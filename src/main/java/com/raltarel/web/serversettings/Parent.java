package com.raltarel.web.serversettings;

import java.util.List;

/**
 * Interface that is used to implement the children compositum in node
 * 
 */
public interface Parent {
    /**
     * Children are always Node, so any Parent can hold a subtree.
     */
    public void addChildNode(Node node);
    public List getChildNodes();
}
