/*
 * Loads the matter codes once, at construction, and offers both iteration over them and lookup by
 * line id.
 */
package com.raltarel.web.beans.matter;

import com.raltarel.ConnectionContext;
import com.raltarel.connection.CommandException;
import com.raltarel.workstation.mattercode.Matter;
import com.raltarel.workstation.mattercode.MatterCodeManager;

import java.util.Iterator;

public class MatterList implements Iterator {

	private MatterCodeManager mcm;
	private Matter matters[];
	private int index = 0;
	public MatterList()
	{
		// This call sits outside the try, so a failure here propagates out of the constructor.
		// Only a CommandException from loading is caught, and it leaves matters null.
		mcm = new MatterCodeManager(ConnectionContext.getQWinFactory().getSettingsManager());
		
		try {
			matters = mcm.getMatterCodes(ConnectionContext.getQWinFactory().getScriptManager());
		} catch (CommandException e) {
		}		
	}
	
	/**
	 * Linear search that returns the first matter whose line id equals num, or null when nothing
	 * matches or nothing loaded.
	 */
	public Matter getMatter(int num){
		if (matters == null) {
			return null;
		}
		for (int i = 0; i < matters.length; i ++){
			if (matters[i].getLineId() == num){
				return matters[i];				
			}
		}
		return null;
	}
	
	public boolean hasNext() {
		return (matters != null && index < matters.length);
	}

	public Object next() {
		return matters[index++];
	}

	public void remove() {
	}
	
	
}
