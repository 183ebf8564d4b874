/*
 * Holds a tree's root label, image and version and its top-level Node children, and prints the
 * tree to standard output as indented lines. printTree hands each top-level child to printNode,
 * which recurses depth first through child nodes, sharing the tabs counter across calls.
 */
package com.raltarel.web.serversettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Tree implements Parent {
    private String image;
    private String version;
    private String label;
    /**
     * Holds Node objects only, since printTree casts each entry; getChildNodes hands out this same
     * list.
     */
    private ArrayList childs = new ArrayList();
    private int tabs = 0;
    private String treeName;

    public String getTreeName() {
        return treeName;
    }

    public Tree(String name) {
        this.treeName = name;
    }

    public void printTree() {
        Iterator i = childs.iterator();
        while (i.hasNext()) {
            printNode((Node)i.next());
        }
    }

    private void printNode(Node node) {
        // Each level indents two more spaces, e.g. top-level nodes get 2 and their children 4.
        tabs += 2;
        List childs = node.getChildNodes();
        StringBuffer t = new StringBuffer();
        for (int i = 0; i < tabs; i++) {
            t.append(' ');
        }
        System.out.println(t + node.getLabel() + "[" + node.getImage() + ";" + node.getGridReference().toString() + "]");
        Iterator i = childs.iterator();
        while (i.hasNext()) {
            printNode((Node)i.next());
        }
        // Restoring the depth lets the next sibling print at its parent's level.
        tabs -= 2;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void addChildNode(Node node) {
        childs.add(node);
    }

    public List getChildNodes() {
        return childs;
    }


}
