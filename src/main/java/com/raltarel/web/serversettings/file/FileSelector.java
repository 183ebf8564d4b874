/*
 * Runs the inherited grid load, then writes the chosen file path into the form field named by the
 * request, so the form shows that value.
 */
package com.raltarel.web.serversettings.file;

import com.raltarel.web.serversettings.Field;
import com.raltarel.web.serversettings.GridLoader;

public class FileSelector extends GridLoader
{

	private String field;
	private String file;
	
	public FileSelector()
	{
	}
	
	public void setFile(String file)
	{
		this.file = file;
	}
	
	public void setField(String field)
	{
		this.field = field;
	}
	
	@Override
	public String doExecute()
	{
		super.doExecute();
		Field f = getForm().getField(field);
		f.setValue(file);	
		return "success";
	}

}
