/*
 * Sets a workstation's priority from request parameters, letting a nonzero fixed priority override
 * the plain one, then records the fixed priority for that workstation in the TERMINAL group's
 * FIXED_PRIORITY setting. Script and command failures are printed, added as error messages and
 * turn the result into ERROR without stopping the second step.
 */
package com.raltarel.workstation;

import com.raltarel.connection.CommandException;
import com.raltarel.scripting.ScriptException;
import com.raltarel.web.action.ConnectionActionSupport;

/**
 * Sets station priority.
 */
public class WorkstationPrioAction extends ConnectionActionSupport {
	
	/**
	 * Parameters not sent stay 0.
	 */
	private int workstation;
	private int priority;
	private int fixedPriority;

	public void setWorkstation(int workstation) {
		this.workstation = workstation;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setFixedPriority(int fixedPriority) {
		this.fixedPriority = fixedPriority;
	}

	public String doExecute() {
		String result = SUCCESS;
		try {
			Workstation ws = getQWinFactory().getWorkstation(workstation);
			
			// With priority 2 and fixedPriority 5 the station gets 5; with fixedPriority 0 it gets
			// 2.
			if (fixedPriority != 0) 
				priority = fixedPriority;
			
			ws.setPriority(priority);
			
		} catch (ScriptException e) {
			e.printStackTrace();
			addErrorMessage(e.getMessage());
			// Result stays ERROR even when the settings update afterwards succeeds.
			result = ERROR;
		} catch (CommandException e) {
			e.printStackTrace();
			addErrorMessage(e.getMessage());
			result = ERROR;
		}
		
		// Runs even when the priority update threw, so the FIXED_PRIORITY setting, zero included,
		// is always attempted; either failure gives ERROR.
		try {
			getSettingsManager().addMemberToGroup("TERMINAL", "FIXED_PRIORITY", fixedPriority, workstation , true);
		} catch (CommandException e) {
			e.printStackTrace();
			addErrorMessage(e.getMessage());
			result = ERROR;
		}
		return result;
	}

}
