/*
 * Adds a new time set to the schedule item named by itemId, saves the item, and exposes the new
 * set's id through getSetId.
 */
package com.raltarel.web.serversettings.scheduler;

import com.raltarel.ConnectionContext;
import com.raltarel.connection.CommandException;
import com.raltarel.schedule.ScheduleItem;
import com.raltarel.schedule.TimeSet;

import webwork.action.ActionSupport;

public class TimeSetCreator extends ActionSupport {

    private int itemId;
    private int setId;

    public TimeSetCreator() {
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }

    public int getSetId() {
        return setId;
    }

    @Override
	public String doExecute() {
        try {
            ScheduleItem item = ConnectionContext.getQWinFactory().getScheduler().getScheduleItem(itemId);
            // An unknown item is not an error: SUCCESS comes back with setId still 0.
            if (item != null) {
                TimeSet ts = item.createTimeSet();
                setId = ts.getId();
                item.save();
            }
            return SUCCESS;
        } catch (CommandException ex) {
            // Any CommandException, from lookup, creation or save, is reported with this item id.
            addErrorMessage("Unable to find item "+itemId);
            return ERROR;
        }


    }
}
