/*
 * Prepares one line of a priority for editing. Both the priority and the line are stored in the
 * session as "currentPriority" and "currentPriorityLine", where LineTypeSetter and LineSaver read
 * them. With no lineNo a new line is created; otherwise the line with the matching line number is
 * looked up.
 */
package com.raltarel.web.serversettings.priority;

import com.raltarel.ConnectionContext;
import com.raltarel.priority.Line;
import com.raltarel.priority.Priority;
import com.raltarel.priority.PriorityManager;

import java.util.Iterator;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

public class LineLoader extends ActionSupport
{

	private int priorityNo = -1;
	private int lineNo = -1;
	
	private Priority priority;
	private Line line;
	
	public LineLoader()
	{
	}

	public void setPriorityNo(int priorityNo)
	{
		// Converts the 1-based request value to an index, so 1 becomes 0; an unset value stays -1.
		this.priorityNo = priorityNo-1;
	}
	
	public void setLineNo(int lineNo)
	{
		this.lineNo = lineNo;
	}
		
	public Priority getPriority()
	{
		return priority;
	}
	
	public Line getLine()
	{
		return line;
	}
	
	public String doExecute()
	{	
		try 
		{
			PriorityManager pm = ConnectionContext.getQWinFactory().getPriorityManager();	
			Priority[] ps = pm.getPriorities();

			if(lineNo == -1 && priorityNo != -1)
			{
				priority = ps[priorityNo];
				line = priority.createLine();	
			}
			else if(priorityNo > -1 && priorityNo < ps.length)
			{
				priority = ps[priorityNo];
				Iterator i = priority.getLines().iterator();
				Line l;
				while(i.hasNext())
				{	
					l = (Line)i.next();
					// When no line matches, line stays null and null is what gets stored in the
					// session.
					if(lineNo == l.getLineNumber())
					{
						line = l;
						break;
					}
				}
			}
		} 
		catch(Exception e) 
		{
			// Any failure, including an out-of-range priority in the new-line branch, returns
			// "error" before the session is touched.
			return "error";
		}
		
		ActionContext.getSession().put("currentPriorityLine", line);
		ActionContext.getSession().put("currentPriority", priority);
		
		return "success";
	}
   
}
