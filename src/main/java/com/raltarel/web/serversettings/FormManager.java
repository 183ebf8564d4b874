/*
 * Gets a form from a map keyed by grid reference. On a miss it builds the form: it merges the
 * template through VelocityHelper, parses the output as DOM and copies the grid's attributes,
 * title and fields into a new Form. Both public methods lock the shared singleton, so concurrent
 * callers for the same reference build the form only once.
 */
package com.raltarel.web.serversettings;

import com.raltarel.utils.XMLUtils;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Builds each settings form once from its grid template and keeps it until removeForm.
 * The template (named by the reference, merged by VelocityHelper with the reference's parameters)
 * gives XML of this shape:
 * <pre>
 * &lt;grid writer="com.raltarel.web.serversettings.HostWriter" help="host"&gt;
 *   &lt;title&gt;Host&lt;/title&gt;
 *   &lt;field name="PORT" type="number"&gt;
 *     &lt;label&gt;Port&lt;/label&gt;&lt;value&gt;65100&lt;/value&gt;
 *     &lt;param name="min"&gt;1&lt;/param&gt; ...
 *   &lt;/field&gt; ...
 * &lt;/grid&gt;
 * </pre>
 */
public class FormManager {

    private static FormManager instance = new FormManager();
    /**
     * Keyed by GridReference, whose equals compares name, type and parameters, so a reference
     * decoded again by toGridReference finds the same entry.
     */
    private Map forms = new HashMap();

    public static FormManager getInstance() {
        return instance;
    }

    public synchronized Form getForm(GridReference gr) {
        Form form = (Form) forms.get(gr);
        if (form == null) {
            try {
                form = buildForm(gr);
            } catch (Exception e) {
                // A failed build never reaches the put below, so the next call tries again. The
                // message shows the reference as a query string, such as host.vm?key=HOST1.
                throw new IllegalStateException("Unable to build form " + gr + ": " + e.getMessage(), e);
            }
            forms.put(gr, form);
        }
        return form;
    }

    public synchronized void removeForm(GridReference gr) {
        forms.remove(gr);
    }

    private Form buildForm(GridReference gr) throws Exception {
        StringWriter out = new StringWriter();
        VelocityHelper.getInstance().merge(gr.getName(), gr.getParameters(), out);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // External general and parameter entities are turned off, so the parser does not load
        // outside content that the template output refers to.
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        Element grid = factory.newDocumentBuilder().parse(new InputSource(new StringReader(out.toString()))).getDocumentElement();
        Form form = new Form();
        form.setWriterClazz(XMLUtils.getAttributeValue(grid, "writer"));
        form.setHelpId(XMLUtils.getAttributeValue(grid, "help"));
        form.setTitle(XMLUtils.getChildNodeValue(grid, "title"));
        // Matches field elements at any depth in document order, so fields keep the template's
        // order. A missing name or type attribute gives an empty string.
        NodeList nl = grid.getElementsByTagName("field");
        for (int i = 0; i < nl.getLength(); i++) {
            Element e = (Element) nl.item(i);
            Field field = new Field(e.getAttribute("name"), e.getAttribute("type"));
            field.setLabel(XMLUtils.getChildNodeValue(e, "label"));
            field.setValue(XMLUtils.getChildNodeValue(e, "value"));
            NodeList params = e.getElementsByTagName("param");
            for (int j = 0; j < params.getLength(); j++) {
                Element p = (Element) params.item(j);
                // Params go into a map, so a repeated param name keeps its last value.
                field.setParam(p.getAttribute("name"), XMLUtils.getTextValue(p));
            }
            form.addField(field);
        }
        return form;
    }
}
