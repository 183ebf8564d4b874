/*
 * Loads every priority from the factory's priority manager for listing. When priorityNo is between
 * 1 and the number of priorities, it also picks out the selected one; any other value leaves
 * priority null. Any exception yields "error".
 */
package com.raltarel.web.serversettings.priority;

import com.raltarel.ConnectionContext;
import com.raltarel.priority.Priority;
import com.raltarel.priority.PriorityManager;

import webwork.action.ActionSupport;

public class PriorityLoader extends ActionSupport
{

	private int priorityNo = -1;

	private Priority priority;
	private Priority[] priorities;
	
	public PriorityLoader()
	{
	}
	
	public void setPriorityNo(int priorityNo)
	{
		this.priorityNo = priorityNo;
	}
		
	public Priority getPriority()
	{
		return priority;
	}
	
	public Priority[] getPriorities()
	{
		return priorities;
	}
	
	public String doExecute()
	{	
		try 
		{
			PriorityManager pm = ConnectionContext.getQWinFactory().getPriorityManager();		

			priorities = pm.getPriorities();

			// priorityNo is 1-based
			if(priorityNo <= priorities.length && priorityNo > 0)
				priority = priorities[priorityNo-1];
			else
				priority = null;
				
			return "success";
		} 
		catch(Exception e) 
		{
			return "error";
		}
	}
   
}
