package com.raltarel.web.i18n;

import java.io.IOException;

import javax.servlet.jsp.tagext.TagSupport;

/**
 * This class is a text lookup tag for jsp/servlets.
 * It looks up the languagebundle file for the key set in the 
 * "key" property and prints it ot the current pagecontext.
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

public class TextTag extends TagSupport {

	public static final String LOCALE_KEY="SESSION_LOCALE";
	private String key;
	private String def;
	
	/**
	 * This method sets the text key.
	 */
	public void setKey(String key)
	{
		this.key = key;
	}

	/**
	 * This method sets default string if the key could not be found.
	 */
	public void setDefault(String def)
	{
		this.def = def;
	}

	/**
	 * This method does the text lookup or returns default value and
	 * puts the string to the current pagecontext
	 */	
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
