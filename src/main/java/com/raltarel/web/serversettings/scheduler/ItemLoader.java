package com.raltarel.web.serversettings.scheduler;

import com.raltarel.ConnectionContext;
import com.raltarel.connection.CommandException;
import com.raltarel.schedule.ScheduleItem;

import webwork.action.ActionSupport;

public class ItemLoader extends ActionSupport {

    private ScheduleItem item;

    private int itemId;

    public ItemLoader() {
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public ScheduleItem getScheduleItem() {
        return item;
    }

    /**
     * itemId is 0 unless set. A CommandException gives ERROR with a message; an unknown id gives
     * SUCCESS and a null getScheduleItem.
     */
    @Override
	public String doExecute() {
        try {
            item = ConnectionContext.getQWinFactory().getScheduler().getScheduleItem(itemId);
        } catch (CommandException ex) {
            addErrorMessage(ex.getMessage());
            return ERROR;
        }
        return SUCCESS;
    }
}
