package com.raltarel.web.serversettings;

import webwork.view.taglib.ui.ComponentTag;

/**
 * Basic tag for the tree
 *
 */
public class TreeTag extends ComponentTag {
    private String treeName;

    public String getTreeName() {
        return treeName;
    }

    public void setTreeName(String treeName) {
        // The attribute is evaluated as an expression. If it resolves to null, the previous tree
        // name is kept.
        Object obj = findValue(treeName);
        if (obj != null) {
            this.treeName = obj.toString();
        }
    }

    /**
     * Construct the tree
     * @return The tree structure
     * @throws Exception
     */
    public Tree getTree() throws Exception {
        // Renders and parses the template on every call; nothing is cached.
        return TreeManager.getInstance().getTree(treeName);
    }

    public TreeTag() {
        // The tag renders through this JSP template.
        super.setTemplate("tree/settingstree.jsp");
    }

}
