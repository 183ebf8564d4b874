/*
 * Emits a JavaScript block that rebuilds the named Tree from TreeManager on the client and
 * restores its saved expand state and active page. printHeader opens the script, printTree sets
 * the root label and walks the nodes depth first, and printFooter calls restoreState and closes
 * the script. Session attributes for the tree are keyed by the hex CRC32 of the tree name, so
 * setTreeName must run before doStartTag. The selected tree is also stored in the session as
 * CURRENT_TREE.
 */
package com.raltarel.web.tags;

import com.raltarel.web.serversettings.GridReference;
import com.raltarel.web.serversettings.Node;
import com.raltarel.web.serversettings.Tree;
import com.raltarel.web.serversettings.TreeManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.Tag;

import webwork.util.TextUtil;
import webwork.view.taglib.WebWorkTagSupport;

public class TreeTag extends WebWorkTagSupport {

    private String treeName;
    /**
     * Incremented before each node is written, so the first node becomes node1 and every node in
     * the output gets its own variable name.
     */
    private int nodeId = 0;
    private String state;
    /**
     * Hex CRC32 of the tree name; the active page is read from this key plus "_active".
     */
    private String stateKey;
    private String parentNode = null;
    private String activePage = null;
    /**
     * Only the exact string "true" makes the footer call onNodeClicked.
     */
    private String reloadActivePage;

    public TreeTag() {
        super();
    }

    public void setTreeName(String treeName) {
        // The resolved value is cast to String.
        this.treeName = (String) findValue(treeName);
        CRC32 c = new CRC32();
        c.update(this.treeName.getBytes());
        stateKey = Long.toHexString(c.getValue());
    }

    public void setReloadActivePage(String reloadPage) {
        reloadActivePage = (String) findValue(reloadPage);
    }

    public int doStartTag() {
        // Either attribute may be null; null is then written as the text "null" into
        // restoreState's arguments.
        state = (String) pageContext.getSession().getAttribute(stateKey);
        activePage = (String) pageContext.getSession().getAttribute(stateKey + "_active");
        try {
            TreeManager treeManager = TreeManager.getInstance();
            Tree tree = treeManager.getTree(treeName);
            pageContext.getSession().setAttribute("CURRENT_TREE", tree); //Store tree that was selected.
            printHeader();
            printTree(tree);
            printFooter();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return Tag.SKIP_BODY;
    }

    private void printHeader() throws IOException {
        pageContext.getOut().println("<SCRIPT LANAGUAGE=\"JavaScript\">");
    }

    private void printFooter() throws IOException {
        // Creates the treeStates and lastActiveInTree maps in the session when they are missing.
        HashMap stateMap = (HashMap) pageContext.getSession().getAttribute("treeStates");
        if (stateMap == null) {
            stateMap = new HashMap();
            pageContext.getSession().setAttribute("treeStates",stateMap);
        }
        HashMap lastActiveMap = (HashMap) pageContext.getSession().getAttribute("lastActiveInTree");
        if (lastActiveMap == null) {
            lastActiveMap = new HashMap();
            pageContext.getSession().setAttribute("lastActiveInTree",lastActiveMap);
        }
        
        pageContext.getOut().print("restoreState(\"" + state + "\", \"" + activePage + "\");");
        // Reopens the active page only when one was saved and reloading was requested.
        if(activePage != null && "true".equals(reloadActivePage))
            pageContext.getOut().println("onNodeClicked('"+activePage+"');");  
        pageContext.getOut().print("stateStr='';");
        pageContext.getOut().println("</SCRIPT>");
    }

    private void printTree(Tree tree) throws IOException {
        JspWriter out = pageContext.getOut();
        out.println("rootNode.label=\"" + tree.getLabel() + "\"");
        List nodes = tree.getChildNodes();
        for (Iterator i = nodes.iterator(); i.hasNext();) {
            printNode((Node) i.next(), "rootNode");

        }
    }

    /**
     * Preorder recursion: with children A (which has child C) and B, A becomes node1, C node2 and
     * B node3, and each node is added to its parent after its references are set.
     */
    private void printNode(Node node, String parentNodeName) throws IOException {
        JspWriter out = pageContext.getOut();
        nodeId++;
        String currentNodeName = "node" + nodeId;

        boolean hasChilds = node.getHasChildNodes();
        // The label is HTML-escaped; hasChilds prints as true or false.
        out.println(currentNodeName + "= new Node(" + parentNodeName + ",\"" + TextUtil.escapeHTML(node.getLabel()) + "\", " + hasChilds + ");");
        if (node.getHasActionReference()) {
          	// A "normal" reference is hex-encoded by GridReference; any other type is written with
          	// its toString form.
          	if(node.getActionReference().getReferenceType().equals("normal")) {
            	out.println(currentNodeName + ".actionRef=\"" + GridReference.toHexString(node.getActionReference()) + "\";");
          	} else {
            	out.println(currentNodeName + ".actionRef=\"" + node.getActionReference() + "\";");
          	}
        }
       	// Unlike the action reference, a grid reference is read for every node.
       	if(node.getGridReference().getReferenceType().equals("normal")) {
          out.println(currentNodeName + ".gridRef=\"" + GridReference.toHexString(node.getGridReference()) + "\";");
        } else {
          out.println(currentNodeName + ".gridRef=\"" + node.getGridReference() + "\";");
        }
        out.println(currentNodeName + ".refType=\"" + node.getGridReference().getReferenceType() + "\";");
        out.println(parentNodeName + ".addNode(" + currentNodeName + ");");
        for (Iterator i = node.getChildNodes().iterator(); i.hasNext();) {
            Node tmpNode = (Node) i.next();
            printNode(tmpNode, currentNodeName);
        }

    }
}
