package com.raltarel.web;

import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.raltarel.network.Session;
import com.raltarel.network.SessionFactory;
import com.raltarel.web.filter.ConnectionContextUtils;

import java.io.File;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URL;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;
import javax.servlet.Filter;
import javax.servlet.FilterConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;

import org.h2.jdbcx.JdbcDataSource;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import webwork.action.ActionContext;

/**
 * Test set-up: JNDI answers every lookup with one in-memory H2 database that the application's
 * scripts create, and signIn opens a session as the program's filters would. page is a browser with cookies
 * for the integration tests (*IT), against the program the build starts on port 18080, and initFromWebXml
 * gives a filter the settings web.xml gives it.
 */
public class TestSupport implements InitialContextFactory {

    private static Context context;

    public Context getInitialContext(Hashtable env) {
        return context;
    }

    private static int databases;

    /** Binds a fresh in-memory database. */
    public static void database() throws Exception {
        String name = "qwin" + databases++;
        JdbcDataSource ds = new JdbcDataSource();
        ds.setURL("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:sql/schema.sql'"
                + "\\;RUNSCRIPT FROM 'classpath:sql/staff.sql'");
        context = mock(Context.class);
        when(context.lookup(anyString())).thenReturn(ds);
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, TestSupport.class.getName());
    }

    /** Signs in as the seeded administrator and fills the contexts an action reads. */
    public static Session signIn() throws Exception {
        Session s = SessionFactory.getInstance().createSession();
        s.login("admin", "admin");
        ConnectionContextUtils.setContextValues(s, Locale.UK);
        Map session = new HashMap();
        session.put("SESSION_ID", s.getSessionID());
        session.put("USERNAME", "admin");
        ActionContext.setSession(session);
        ActionContext.setRequest(mock(HttpServletRequest.class));
        ActionContext.setResponse(mock(HttpServletResponse.class));
        ActionContext.setParameters(new HashMap());
        return s;
    }

    /** Initialises the filter with the init-params web.xml gives the named filter. */
    public static void initFromWebXml(Filter f, String name) throws Exception {
        FilterConfig c = mock(FilterConfig.class);
        NodeList filters = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/webapp/WEB-INF/web.xml")).getElementsByTagName("filter");
        for (int i = 0; i < filters.getLength(); i++) {
            Element filter = (Element) filters.item(i);
            if (filter.getElementsByTagName("filter-name").item(0).getTextContent().equals(name)) {
                NodeList params = filter.getElementsByTagName("init-param");
                for (int j = 0; j < params.getLength(); j++) {
                    Element p = (Element) params.item(j);
                    when(c.getInitParameter(p.getElementsByTagName("param-name").item(0).getTextContent()))
                            .thenReturn(p.getElementsByTagName("param-value").item(0).getTextContent());
                }
            }
        }
        f.init(c);
    }

    /** GETs the path under the program's context, following redirects, and returns the page. */
    public static String page(String path) throws Exception {
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager());
        }
        InputStream in = new URL("http://localhost:18080/qwinbased" + path).openStream();
        try {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            in.close();
        }
    }
}
