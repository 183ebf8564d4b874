/*
 * Uploads a font over the current connection through Utils.uploadFont. A true result gives
 * "success"; a false result or a CommandException gives "error".
 */
package com.raltarel.web.serversettings.font;

import com.raltarel.ConnectionContext;
import com.raltarel.connection.CommandException;
import com.raltarel.util.Utils;

import webwork.action.ActionSupport;

public class FontLoader extends ActionSupport
{

	public FontLoader()
	{
	}

	public String doExecute()
	{
		try 
		{
			if(Utils.uploadFont(ConnectionContext.getConnection()))
				return "success";
			else
				return "error";
		} 
		catch(CommandException e) 
		{
			return "error";
		}
	}

   
}
