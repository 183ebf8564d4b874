package com.raltarel.web.serversettings;

import com.raltarel.ConnectionContext;
import com.raltarel.utils.XMLUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Singleton that loads help texts per locale from XML resources and caches them by locale.
 */
public class Help {

    private Element rootElement;
    private HashMap localeMap = new HashMap();

    /* the singleton instance */
    private static Help help;

    /**
     * This is a singleton. Returns the one and only instance.
     */
    public static synchronized Help getInstance() {
        // Created on first use. Every later call returns the same instance and its cache.
        if (help == null) {
            help = new Help();
        }
        return help;
    }

    /**
     * Hidden singleton initializer.
     */
    protected Help() {
    
    }

    /**
     * Opens the help XML file for the locale and returns its help texts mapped by id.
     */
    private Map getHelp(Locale locale) throws ParserConfigurationException, IOException, SAXException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = factory.newDocumentBuilder();
        /* Find out the filename for the help. It might be locale specific */
        String filename = "/language/help_" + locale.toString() + ".xml";
        InputStream in = getClass().getResourceAsStream(filename);
        if (in == null) {
            /* fallback to default help */
            filename = "/language/help_default.xml";        
            in = getClass().getResourceAsStream(filename);
        }
        Document document = builder.parse(in); 
		document.getDocumentElement().normalize();
		// Overwritten on every load, so it holds the root of the file parsed last.
		rootElement = document.getDocumentElement();
        HashMap map = new HashMap();
        NodeList nl = rootElement.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++) {
            org.w3c.dom.Node n = nl.item(i);
            // Only direct children named "help" count, and each one needs an id attribute. A
            // repeated id replaces the earlier text.
            if (n.getNodeName().equals("help")) {
                map.put(n.getAttributes().getNamedItem("id").getNodeValue(), XMLUtils.getTextValue(((Element)n)));
            }
        }
        return map;
    }

    /**
     * Returns help text for a given id, or an empty string if none could be found
     *
     * @param id - the id to look up the help page text for
     */
    public synchronized String getHelpText(String id) {
        Locale locale = ConnectionContext.getLocale(); 
        // Only the cache key uses this name, not the resource path; there is still one key per
        // locale.
        String filename = "/help_" + locale.toString() + ".xml";
        HashMap map = (HashMap)localeMap.get(filename);
        if (map == null) {
            try {
                map  = (HashMap)getHelp(locale);
                localeMap.put(filename, map);
            } catch(Exception e) {                
                // A failed load is not cached, so the next call tries again.
                return new String();
            }
        }
        String result = null;
        if ((result = (String)map.get(id)) != null) {
            return result;
        }
        // An unknown id gives an empty string, never null.
        return new String();
    }
}
