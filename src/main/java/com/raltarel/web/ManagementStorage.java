package com.raltarel.web;

import com.raltarel.utils.XMLUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * This is a hashtable storing namespaced ( group ) keys with
 * strings.
 */
public class ManagementStorage extends Hashtable implements ServletContextListener {

    /**
     * Constant containing the jndi name.
     */
    public static final String JNDI_NAME = "MANAGEMENT_CONFIGURATION";


    /**
     * This method is called when the application starts.
     */
    public void contextInitialized(ServletContextEvent event) {
        // Load config	
        load();
        // Binding happens after load(), so anyone looking it up sees the loaded values. A failed
        // bind is printed and the application keeps running without the JNDI entry.
        try {
            InitialContext ctx = new InitialContext();
            ctx.bind(JNDI_NAME, this);
        } catch (NamingException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is invoked when the application is stopped.
     */
    public void contextDestroyed(ServletContextEvent event) {
        // Store config
        store();
        // The file is written before the unbind, so it is saved even when the unbind fails; that
        // failure is only printed.
        try {
            InitialContext ctx = new InitialContext();
            ctx.unbind(JNDI_NAME);
        } catch (NamingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get the string value from the namespace with <i>name</i>.
     */
    public String getValue(String namespaceName, String name) {
        // Namespace and key are both upper-cased, so lookups ignore case and "Foo" and "FOO" are
        // the same entry. Asking for an unknown namespace creates an empty one as a side effect.
        Hashtable namespaceHash = getHashTable(namespaceName.toUpperCase());
        return (String)namespaceHash.get(name.toUpperCase());
    }

    public String getValue(String namespaceName, String name, String def) {
        Hashtable namespaceHash = getHashTable(namespaceName.toUpperCase());
        String s = (String)namespaceHash.get(name.toUpperCase());
        if (s == null) {
            return def;
        }
        return s;
    }

    /**
     * Get the int value from the namespace with <i>name</i>.
     */
    public int getIntValue(String namespaceName, String name) {
        // A missing value reaches Integer.parseInt as null and throws NumberFormatException; use
        // the overload with a default when the key may be absent.
        return Integer.parseInt(getValue(namespaceName, name));
    }

    public int getIntValue(String namespaceName, String name, int def) {
        String s = getValue(namespaceName, name);
        if (s == null) {
            return def;
        }
        // The default covers only an absent key; a stored value that is not numeric still throws.
        return Integer.parseInt(s);
    }    

    /**
     * Set the string <i>val</i> in the namespace with name <i>namespaceName</i>
     * with key <i>name</i>.
     */
    public void setValue(String namespaceName, String name, String val) {
        Hashtable namespaceHash = getHashTable(namespaceName.toUpperCase());
        // Hashtable rejects null values, so a null val throws NullPointerException.
        namespaceHash.put(name.toUpperCase(), val);
    }

    /**
     * Get the hashtable with name <i>name</i>. If not found create one.
     */
    private Hashtable getHashTable(String name) {
        // Each namespace is itself a Hashtable stored as a value of this map. Callers pass the
        // name already upper-cased.
        Hashtable nameSpace = (Hashtable)get(name);
        if (nameSpace == null) {
            nameSpace = new Hashtable();
            put(name, nameSpace);
        }
        return nameSpace;
    }

    /**
     * Escape a string for use inside an XML attribute value.
     */
    private static String escape(String s) {
        if (s == null) {
            return null;
        }
        // "&" must be replaced first. Otherwise the entities added later would be escaped again;
        // "<" would end up as "&amp;lt;".
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Store the configuration on disk.
     */
    private void store() {
        try {
            // The relative file name resolves against the JVM working directory, and each store
            // overwrites the whole file. Namespaces and items come out in Hashtable enumeration
            // order, not insertion order.
            PrintStream out = new PrintStream(new FileOutputStream("mmconfig.xml"));
            out.println("<management-configuration>");
            Enumeration nameSpaces = keys();
            while (nameSpaces.hasMoreElements()) {
                String nsName = (String)nameSpaces.nextElement();
                Hashtable nsValue = (Hashtable)get(nsName);
                Enumeration nsNames = nsValue.keys();
                out.println("\t<namespace name=\"" + escape(nsName) + "\">");
                while (nsNames.hasMoreElements()) {
                    String keyName = (String)nsNames.nextElement();
                    String value = (String)nsValue.get(keyName);
                    out.println("\t\t<item key=\"" + escape(keyName) + "\" value=\"" + escape(value) + "\"/>");
                }
                out.println("\t</namespace>");
            }
            out.println("</management-configuration>");
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Load the configuration from disk.
     */
    private void load() {
        try {
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            try {
                // DOCTYPE declarations are refused where the parser supports this feature; without
                // it, parsing goes ahead anyway.
                builderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException e) {
                // parser does not support the feature
            }
            DocumentBuilder builder = builderFactory.newDocumentBuilder();

            // This is the same relative file that store() writes. If the file is missing, the
            // exception is printed and the storage stays empty.
            Document document = builder.parse(new InputSource(new FileInputStream("mmconfig.xml")));
	
            document.getDocumentElement().normalize();

            Element rootElement = document.getDocumentElement();

            NodeList nl = rootElement.getChildNodes();
            for (int i = 0; i < nl.getLength(); i++) {
                Node n = nl.item(i);
                // Only direct children named "namespace" or "item" count, so whitespace text nodes
                // are skipped.
                if (n.getNodeName().equals("namespace")) {
                    String nsName = XMLUtils.getAttributeValue(n, "name");
                    NodeList items = n.getChildNodes();
                    for (int j = 0; j < items.getLength(); j++) {
                        Node item = items.item(j);
                        if (item.getNodeName().equals("item")) {
                            String key = XMLUtils.getAttributeValue(item, "key");
                            String value = XMLUtils.getAttributeValue(item, "value");
                            // setValue upper-cases the names, so the next store writes them back
                            // in upper case.
                            setValue(nsName, key, value);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
