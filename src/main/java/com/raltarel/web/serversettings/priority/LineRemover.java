/*
 * Web action that deletes one line from a priority, taking 1-based priority and line numbers
 * through its setters.
 */
package com.raltarel.web.serversettings.priority;

import com.raltarel.ConnectionContext;
import com.raltarel.connection.CommandException;
import com.raltarel.priority.Priority;
import com.raltarel.priority.PriorityLoadException;
import com.raltarel.priority.PriorityManager;

import webwork.action.ActionSupport;

public class LineRemover extends ActionSupport
{

	private int priority;
	private int line;

	public LineRemover()
	{
	}

	public void setPriority(int priority)
	{
		this.priority = priority;
	}

	public void setLine(int line)
	{
		this.line = line;
	}

	public String doExecute() throws PriorityLoadException, CommandException
	{
		PriorityManager pm = ConnectionContext.getQWinFactory().getPriorityManager();
		// Request numbers start at 1, so priority 1 reads element 0; 0 or a number past the
		// array's end throws an index exception.
		Priority p = pm.getPriorities()[priority-1];
		p.removeLine(line-1);
		return "success";
	}
	
   
}
