package com.raltarel.web.serversettings;

import com.raltarel.utils.XMLUtils;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Creates and parses XML.
 *
 */
public class TreeManager {
    /**
     * Created lazily. It stays null if parser configuration fails.
     */
    private static TreeManager tm;
    private DocumentBuilder builder;

    protected TreeManager() throws ParserConfigurationException {
        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
        // Do not resolve external entities in the parsed templates
        builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        this.builder = builderFactory.newDocumentBuilder();
    }

    /**
     * Getter for the singleton.
     * @return Returns the TreeManager instance.
     */
    public static TreeManager getInstance() {
        // On configuration failure the stack trace is printed and null is returned, and the next
        // call tries again.
        if (tm == null) {
            try {
                tm = new TreeManager();
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
            }
        }
        return tm;
    }

    /**
     * Get a tree structure from template. Synchronized, as the one DocumentBuilder is not thread-safe.
     * @param name Name of the template
     * @return The tree from template
     * @throws Exception
     */
    public synchronized Tree getTree(String name) throws Exception {
        // The template is rendered by Velocity first and the output is then parsed as XML. The
        // tree is named after the template.
        StringWriter writer = new StringWriter();
        VelocityHelper vh = VelocityHelper.getInstance();
        if (vh != null) {
            vh.merge(name, null, writer);
            Tree tree = new Tree(name);
            Document document = builder.parse(new InputSource(new StringReader(writer.getBuffer().toString())));
            // Normalizing merges adjacent text nodes, so child element values read as single
            // strings.
            document.getDocumentElement().normalize();
            Element rootElement = document.getDocumentElement();
            // A root element other than "tree" gives back an empty tree with no version, label or
            // image, not an error.
            if (rootElement.getNodeName().equals("tree")) {
                String version = XMLUtils.getAttributeValue(rootElement, "version");
                String label = XMLUtils.getChildNodeValue(rootElement, "label");
                String image = XMLUtils.getAttributeValue(rootElement, "image");
                tree.setVersion(version);
                tree.setLabel(label);
                tree.setImage(image);
                // Only direct children of the root are scanned here. Deeper "node" elements are
                // reached through the recursion in addNode.
                NodeList nl = rootElement.getChildNodes();
                for (int i = 0; i < nl.getLength(); i++) {
                    org.w3c.dom.Node n = nl.item(i);
                    // Only "node" elements are added directly to the tree
                    if(n.getNodeName().equals("node")) {
                        addNode(tree, n);
                    }
                }
            }
            return tree;

        } else {
            throw new NullPointerException("Unable to initialize VelocityHelper");
        }
    }

    /**
     * Add a node to the tree
     * @param parent The parent to this node
     * @param node The node to add
     */
    private void addNode(Parent parent, org.w3c.dom.Node node) {
        // Recurse childnodes in document and add to parent
        Node n = new Node();
        // For nodes, label and image come from child elements. On the tree root, image is an
        // attribute instead.
        n.setLabel(XMLUtils.getChildNodeValue(node, "label"));
        n.setImage(XMLUtils.getChildNodeValue(node, "image"));

        // An action-ref never gets a reference type; only grid-ref takes the node's "ref-type"
        // attribute. A missing element gives a null reference.
        GridReference ar = createGridReference(XMLUtils.getChildNode(node, "action-ref"), null);
        n.setActionReference(ar);

        GridReference gr = createGridReference(XMLUtils.getChildNode(node, "grid-ref"), XMLUtils.getAttributeValue(node, "ref-type"));
        n.setGridReference(gr);
        // The node is attached to its parent before its own children are added, so children follow
        // document order under each parent.
        parent.addChildNode(n);
        NodeList nl = node.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++) {
            org.w3c.dom.Node xn = nl.item(i);
            if(xn.getNodeName().equals("node")) {
                addNode(n, xn);
            }
        }
    }

    /**
     * Construct a grid reference object.
     * @param node
     * @param reftype
     * @return The GridReference
     */
    public static GridReference createGridReference(org.w3c.dom.Node node, String reftype) {
        // A missing reference element yields null rather than an empty GridReference.
        if (node == null) {
            return null;
        }
        GridReference gr = new GridReference(XMLUtils.getChildNodeValue(node, "name"));
        // With a null reftype the GridReference keeps whatever type its constructor set.
        if (reftype != null) {
            gr.setReferenceType(reftype);
        }
        NodeList nl = node.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++) {
            org.w3c.dom.Node xn = nl.item(i);
            // Each "param" child becomes one parameter. A repeated name is passed to setParameter
            // again.
            if (xn.getNodeName().equals("param")) {
                String key = XMLUtils.getChildNodeValue(xn, "name");
                String val = XMLUtils.getChildNodeValue(xn, "value");
                gr.setParameter(key, val);
            }
        }
        return gr;
    }

}
