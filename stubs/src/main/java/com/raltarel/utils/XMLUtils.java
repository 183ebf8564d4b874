/* Stand-in for the queue server client library: DOM helpers. */
package com.raltarel.utils;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLUtils {

	/** Returns the attribute's value, or null when the node has no such attribute. */
	public static String getAttributeValue(Node node, String name) {
		NamedNodeMap attrs = node.getAttributes();
		Node a = attrs == null ? null : attrs.getNamedItem(name);
		return a == null ? null : a.getNodeValue();
	}

	/** Returns the first child element with this name, or null. */
	public static Node getChildNode(Node node, String name) {
		NodeList list = node.getChildNodes();
		for (int i = 0; i < list.getLength(); i++) {
			Node n = list.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(name)) {
				return n;
			}
		}
		return null;
	}

	/** Returns the text of the first child element with this name, or null. */
	public static String getChildNodeValue(Node node, String name) {
		Node n = getChildNode(node, name);
		return n == null ? null : getTextValue((Element) n);
	}

	public static String getTextValue(Element element) {
		return element.getTextContent().trim();
	}
}
