package com.raltarel.web.serversettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents one node in the server tree view
 * 
 */
public class Node implements Parent {

    private String label;
    /**
     * Children keep insertion order. getChildNodes returns this list itself, so changes made by
     * callers affect the node.
     */
    private ArrayList childs = new ArrayList();
    private String image;
    /** The grid reference belonging to this node.. This uniquely identifies one unique action */
    private GridReference gr;
    /** The action reference of this node, may be null */
    private GridReference ar;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public GridReference getGridReference() {
        return gr;
    }

    public boolean getHasActionReference() {
        // True only once an action reference has been set; ar stays null otherwise.
        return ar != null;
    }

    public GridReference getActionReference() {
        return ar;
    }

    public void setActionReference(GridReference ar) {
        this.ar = ar;
    }

    public void setGridReference(GridReference gr) {
        this.gr = gr;
    }

    public boolean getHasChildNodes() {
        // True as soon as one child has been added.
        return childs.size() > 0;
    }

}
