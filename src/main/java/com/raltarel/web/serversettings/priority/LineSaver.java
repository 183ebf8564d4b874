/*
 * Saves the line being edited into the priority chosen by the 1-based priorityNo, after copying
 * type-specific fields from the request. The line comes from the session under
 * "currentPriorityLine". Type 18 sets the priority program; type 10 reads a category plus first
 * and last buttons. Types 13 and 14 rebuild their button mappings and basedOn value, and chain a
 * type 18 line after themselves when none follows yet. A branch may first drop the line after the
 * edited one, and storeLine runs last.
 */
package com.raltarel.web.serversettings.priority;

import com.raltarel.ConnectionContext;
import com.raltarel.connection.CommandException;
import com.raltarel.priority.ButtonMapping;
import com.raltarel.priority.Line;
import com.raltarel.priority.Priority;
import com.raltarel.priority.PriorityLoadException;
import com.raltarel.priority.PriorityManager;
import com.raltarel.priority.Type10Line;
import com.raltarel.priority.Type13Line;
import com.raltarel.priority.Type18Line;

import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

public class LineSaver extends ActionSupport
{
	
	private int priorityNo = -1;
	private int lineNo = -1;
	private int type = -1;

	private Priority priority;
	private String priorityProgram;
	
	public LineSaver()
	{
	}

	public int getPriorityNo() {
		return priorityNo;
	}

	public int getLineNo() {
		return lineNo;
	}

	public void setPriorityNo(int priorityNo) {
		this.priorityNo = priorityNo;
	}

	public void setLineNo(int lineNo) 
	{
		this.lineNo = lineNo;
	}

	public void setType(int type) 
	{
		this.type = type;
	}
	
	public void setPriorityProgram(String priorityProgram)
	{
		this.priorityProgram = priorityProgram;
	}
	
	public String doExecute() throws PriorityLoadException, CommandException
	{	
		// Form fields come from the single-valued request parameters; a missing one gives null,
		// and parseInt then throws NumberFormatException.
		Map map = ActionContext.getSingleValueParameters();
		Line line = (Line)ActionContext.getSession().get("currentPriorityLine");
				
		PriorityManager pm = ConnectionContext.getQWinFactory().getPriorityManager();
		Priority[] ps = pm.getPriorities();
		// priorityNo is 1-based here, whereas LineLoader stores it 0-based.
		priority = ps[priorityNo-1];
		
		int lineNbr = line.getLineNumber();

		if(type == 18)
		{	
			priority.setPriorityProgram(priorityProgram);
			List lines = priority.getLines();
			if(lines.size() > lineNbr)
				priority.removeLine(lineNbr+1);
		}
		
		if(type == 10)
		{
			Type10Line l = (Type10Line)line;
			String c = (String)map.get("category");
			String bf = (String)map.get("firstButton");
			String bl = (String)map.get("lastButton");
				
			l.setCategory(Integer.parseInt(c));
			l.setFirstButton(Integer.parseInt(bf));
			l.setLastButton(Integer.parseInt(bl));
					
			List lines = priority.getLines();
						
			if(lines.size() > lineNbr)
				priority.removeLine(lineNbr+1);
		}
			
		if(type == 13 || type == 14)
		{
			Type13Line l = (Type13Line)line;
						
			l.clearButtonMappings();
					
			String mapping = (String)map.get("btnMapping");
					
			// btnMapping is a comma-separated list of level,button pairs, so "1,5,2,7" maps level
			// 1 to button 5 and level 2 to button 7. An odd token count makes the last nextToken
			// throw NoSuchElementException.
			StringTokenizer tok = new StringTokenizer(mapping, ",");
					
			int level;
			int button;			
					
			while(tok.hasMoreTokens())
			{
				level = Integer.parseInt(tok.nextToken());
				button = Integer.parseInt(tok.nextToken());
						
				ButtonMapping bm = new ButtonMapping();
				bm.setButton(button);
				bm.setLevel(level);
						
				l.addButtonMapping(bm);
			}
					
			int basedOn = Integer.parseInt((String)map.get("basedOn"));
			
			l.setBasedOn(basedOn);
				
			List lines = priority.getLines();
					
			// Runs only while the list has fewer than lineNbr+1 entries. The new type 18 line is
			// numbered lineNbr+1, the same target that setLineIfFalse points to below.
			if(lines.size() < lineNbr+1)
			{
				Type18Line newLine = new Type18Line(lineNbr+1);
				ButtonMapping[] bm = l.getButtonMappings();
				if(bm.length > 0)	// no mapping: the program stays as it is
				{
					// The first mapping's button number becomes the priority program text, so
					// button 5 gives "5".
					String program = Integer.toString(bm[0].getButton());
					priority.setPriorityProgram(program);
				}
				priority.createLine();
				priority.storeLine(newLine);						
					
				if(lines.size() > lineNbr+1)
					priority.removeLine(lineNbr+2);
			}
					
			l.setLineIfFalse(lineNbr+1);
		}
		
		line.getIniString();
	
		// Runs after any follow-on line is stored, so the edited line is written last.
		priority.storeLine(line);

		return "success";
		
	}
	
	public String doSetType()
	{
		return "JJ";
	}


   
}
