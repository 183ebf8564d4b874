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
     * Only CommandException is caught and printed, and SUCCESS is returned either way. name is
     * null unless a parameter set it, and is saved as given.
     */
    @Override
	public String doExecute() {
        Scheduler s = ConnectionContext.getQWinFactory().getScheduler();
        try {
            ScheduleItem item = s.getScheduleItem(itemId);
            item.setName(name);
            item.save();
        } catch (CommandException ex) {
            ex.printStackTrace();
        }

        return SUCCESS;
    }
}
