package com.raltarel.web.i18n;

import java.io.IOException;

import webwork.view.taglib.WebWorkTagSupport;

/**
 * This class is a text lookup tag for jsp/servlets.
 * It looks up the languagebundle file for the key set in the 
 * "key" property and prints it ot the current pagecontext.
 * The key and default properties are first resolved against the
 * value stack; if no value is found the literal is used.
 * If you set the "default" property and the key could not
 * be found the default text prefixed with '*' is returned.
 * 
 * To use this tag you need to import the component in the jsp 
 * page via a taglib directive with prefix "loc".
 * Also you have to add the loc to your tld file for your 
 * webapplication.
 * 
 * Example:
 * --------
 * <loc:text key="1039" default="Unkown Error"/>
 */

public class ValueStackTextTag extends WebWorkTagSupport {

	public static final String LOCALE_KEY="QWIN_WEB_LOCAL";
	private String key;
	private String def;

	private String getStackValue(String key) {
		Object o=findValue(key);
		if (o!=null) {
			return (String)o;
		} else {
			return key;
		}
	}

	public void setKey(String key)
    {
		this.key = getStackValue(key);
    }

	public void setDefault(String def)
    {
		this.def = getStackValue(def);
    }

    public int doStartTag()
    {
    	try
    	{
			 	String text;
	            if (def != null)
				{
					text = Language.getInstance().getText(key,def);
				}
				else
				{
					text = Language.getInstance().getText(key);
				}
				pageContext.getOut().print(text);
	        }
    	catch (IOException e)
        {
        }
        return SKIP_BODY;
    }	
}
