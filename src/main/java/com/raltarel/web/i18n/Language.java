package com.raltarel.web.i18n;

import com.raltarel.ConnectionContext;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Language is the main class to use when you need
 * to getText from the language file
 */

public class Language {
	
	private static Language lan;
	private HashMap languages = new HashMap();
	private static Log log = LogFactory.getLog(Language.class);
	private Locale defaultLocale=new Locale("en","UK");
	
	protected Language() {
		super();
	}

	public synchronized static Language getInstance() {
		if (lan == null) {
			lan = new Language();	
		}
		return lan;	
	}
	
	/**
	 * Get text from language file bundle.
	 * This function will read the locale from ConnectionContext.
	 * If text could not be found for the key '*' and default text will be returned.
	 */
	public String getText(String key,String def)
	{
		String text=getText(ConnectionContext.getLocale(),key);
		if (text==null) {
			text="*"+def;	
		}
		return text;
	}
	
	/**
	 * Get text from language file bundle.
	 * This function will read the locale from ConnectionContext.
	 */
	public String getText(String key)
	{
		return getText(ConnectionContext.getLocale(),key);
	}

	
	/**
	 * Get text from language file bundle.
	 * This function will read the locale from ConnectionContext.
	 * If text could not be found for the key '*' and default text will be returned.
	 * Occurrences of $1, $2, ... are replaced with the given params.
	 */
	public String getText(String key, String def, String[] params) {
		String text=getText(key,def);
		if (text==null) {
			text="*"+def;
		}
		for (int i=0;i<params.length;i++) {
			text=text.replace("$"+(i+1),params[i]);
		}
		return text;
	}

	
	/**
	 * Get text from language file bundle.
	 * If the language file bundle for the locale could not
	 * be found, the text in the default language file will
	 * be returned.
	 */
	protected String getText(Locale loc, String key)
	{
		
		if (loc==null) {
			Properties p=getLanguage(defaultLocale);
			if (p != null) {
				return p.getProperty(key);
			}
		}
		Properties p=getLanguage(loc);
		if (p != null) { 
			return p.getProperty(key);
		} else
		{
			p=getLanguage(defaultLocale);
			if (p != null) {
				return p.getProperty(key);
			}
		}
		return null;
	}	

	public List getAvailableLocales()
	{
		ArrayList list=new ArrayList();
		URL url=getClass().getResource("/language");
		try {
			URI uri=new URI(url.toString());
			File f=new File(uri);
			File[] files=f.listFiles();
			for (int i=0;i<files.length;i++) {
				if (files[i].getName().startsWith("QWinLanguageBundle") && 
					!files[i].getName().equals("QWinLanguageBundle_def.lan")) {
					String localName=files[i].getName();
					localName=localName.substring(localName.indexOf('_')+1);

					int p=0;
					String lan=localName.substring(0,p=localName.indexOf('_'));
					String country=localName.substring(p+1,localName.indexOf('.'));
					list.add(new Locale(lan,country));
				}
			}
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		return list;
	}	
	
	
	private synchronized Properties getLanguage(Locale locale) {
		String bundleName="/language/QWinLanguageBundle_"+locale.toString()+".lan";
		
		Properties p;
		if ((p=(Properties)languages.get(locale)) == null) {
			InputStream in = getClass().getResourceAsStream(bundleName);
			if (in!=null) {
				p = new Properties();
				try {
					p.load(in);
					languages.put(locale,p);
					return p;
				} catch (IOException e) {
					log.warn("Could not load language file for locale "+locale.getLanguage(),e);
					return p;
				} finally {
					try { in.close(); } catch (IOException e) {}
				}
			} else {
				log.warn("Could not found language file "+bundleName);
				bundleName="/language/QWinLanguageBundle_def.lan";
				in=getClass().getResourceAsStream(bundleName);
			}
		}
		return p;
	}
}
