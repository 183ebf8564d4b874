/*
 * Creates a new schedule item on the connection's scheduler in doExecute and holds it for the
 * view, so getScheduleItem returns null until a run has succeeded.
 */
package com.raltarel.web.serversettings.scheduler;

import com.raltarel.ConnectionContext;
import com.raltarel.connection.CommandException;
import com.raltarel.schedule.ScheduleItem;
import com.raltarel.schedule.Scheduler;

import webwork.action.ActionSupport;

public class ItemCreator extends ActionSupport {

    private ScheduleItem item;

    public ItemCreator() {
    }


    public ScheduleItem getScheduleItem() {
        return item;
    }

    /**
     * If creation fails, item stays unset and ERROR is returned with the server's message.
     */
    @Override
	public String doExecute() {
        // The scheduler is fetched through ConnectionContext on each run rather than held in a
        // field.
        Scheduler scheduler = ConnectionContext.getQWinFactory().getScheduler();

        try {
            item = scheduler.createSchedulerItem();
        } catch (CommandException ex) {
            addErrorMessage(ex.getMessage());
            return ERROR;
        }

        return SUCCESS;
    }
}
