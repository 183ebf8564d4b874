/*
 * Switches the session's current line to another type. When the requested type differs, a fresh
 * line of that type replaces it, keeping the same line number and taking a value array of the type
 * followed by five zeros. The result is written back to the session for LineSaver. Types 10, 13
 * and 14 also clear the priority program and 18 keeps it; any other type leaves the line as it
 * was.
 */
package com.raltarel.web.serversettings.priority;

import com.raltarel.connection.CommandException;
import com.raltarel.priority.Line;
import com.raltarel.priority.Priority;
import com.raltarel.priority.PriorityLoadException;
import com.raltarel.priority.Type10Line;
import com.raltarel.priority.Type13Line;
import com.raltarel.priority.Type14Line;
import com.raltarel.priority.Type18Line;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

public class LineTypeSetter extends ActionSupport
{

	private int type;
	private int priorityNo;
	private int lineNo;
	private Priority priority;

	public LineTypeSetter()
	{
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public String doExecute() throws PriorityLoadException, CommandException
	{
		priority = (Priority)ActionContext.getSession().get("currentPriority");
		Line line = (Line)ActionContext.getSession().get("currentPriorityLine");
		// Type 13, for example, gives {13,0,0,0,0,0}; the remaining fields start at zero until the
		// form fills them.
		int[] values = {type,0,0,0,0,0};
		
		if (line.getType() != type) 
		{
			switch(type)
			{
			case 10:
				line = new Type10Line(line.getLineNumber(), values);
				priority.setPriorityProgram("");
				break;
			case 13:
				line = new Type13Line(line.getLineNumber(), values);
				priority.setPriorityProgram("");
				break;
			case 14:
				line = new Type14Line(line.getLineNumber(), values);
				priority.setPriorityProgram("");
				break;
			case 18:
				line = new Type18Line(line.getLineNumber(), values);
				break;
			default:
			}
		}

		// Written back even when the type is unchanged, in which case the same object is stored
		// again.
		ActionContext.getSession().put("currentPriorityLine", line);
		
		return "success";
	}

	public Priority getPriority()
	{
		return priority;
	}
	
	public boolean getChanged()
	{
		return true;
	}

}
