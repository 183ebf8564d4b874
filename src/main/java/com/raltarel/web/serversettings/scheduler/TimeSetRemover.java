/*
 * Removes the time set setId from the schedule item itemId and saves the item; both ids come from
 * setters and default to 0.
 */
package com.raltarel.web.serversettings.scheduler;

import com.raltarel.ConnectionContext;
import com.raltarel.connection.CommandException;
import com.raltarel.schedule.ScheduleItem;

import webwork.action.ActionSupport;

public class TimeSetRemover extends ActionSupport {
    
    private int itemId;
    private int setId;
    
    public TimeSetRemover() {
    }
    
    public void setItemId(int itemId) {
        this.itemId = itemId;
    }
    
    public void setSetId(int setId) {
        this.setId = setId;
    }

    /**
     * A null item is a no-op that returns SUCCESS; a CommandException gives ERROR with a message.
     */
    @Override
	public String doExecute()  {        
        try {
            ScheduleItem item = ConnectionContext.getQWinFactory().getScheduler().getScheduleItem(itemId);
            if (item != null) {
                // save follows the removal so the change is persisted; a CommandException from
                // lookup, removal or save lands in the catch.
                item.removeTimeSet(setId);
                item.save();
            }
        } catch (CommandException ex) {
            addErrorMessage(ex.getMessage());
            return ERROR;
        }
        
        return SUCCESS;
        
    }
}
