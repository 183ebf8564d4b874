package com.raltarel.web.serversettings.scheduler;

import com.raltarel.ConnectionContext;
import com.raltarel.connection.CommandException;
import com.raltarel.schedule.ScheduleItem;
import com.raltarel.schedule.Scheduler;

import webwork.action.ActionSupport;

public class ItemSaver extends ActionSupport {

    public ItemSaver() {
    }

    private String name;
    private int itemId;

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * An unknown item id or a CommandException gives ERROR with a message. name is null unless a
     * parameter set it, and is saved as given.
     */
    @Override
	public String doExecute() {
        Scheduler s = ConnectionContext.getQWinFactory().getScheduler();
        try {
            ScheduleItem item = s.getScheduleItem(itemId);
            if (item == null) {
                addErrorMessage("Unable to find item " + itemId);
                return ERROR;
            }
            item.setName(name);
            item.save();
        } catch (CommandException ex) {
            addErrorMessage(ex.getMessage());
            return ERROR;
        }

        return SUCCESS;
    }
}
