/*
 * Creates a new matter as a web action. It builds a MatterCodeManager over the connection's
 * settings manager and has it create the matter with the script manager. It exposes the new
 * matter's line id, and any CommandException propagates.
 */
package com.raltarel.web.serversettings.matter;

import com.raltarel.ConnectionContext;
import com.raltarel.connection.CommandException;
import com.raltarel.workstation.mattercode.Matter;
import com.raltarel.workstation.mattercode.MatterCodeManager;

import webwork.action.ActionSupport;

public class MatterCreator extends ActionSupport
{
	int matterId;

	public MatterCreator()
	{
	}

	public int getMatterId()
	{
	  return matterId;
	}
	
	public String doExecute() throws CommandException
	{
		MatterCodeManager mcm = new MatterCodeManager(ConnectionContext.getQWinFactory().getSettingsManager());
		
		Matter matter = mcm.createMatter(ConnectionContext.getQWinFactory().getScriptManager());
		matterId = matter.getLineId();
		return "success";
	}

   
}
