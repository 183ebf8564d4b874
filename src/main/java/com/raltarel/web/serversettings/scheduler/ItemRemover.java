package com.raltarel.web.serversettings.scheduler;

import com.raltarel.ConnectionContext;
import com.raltarel.connection.CommandException;
import com.raltarel.schedule.Scheduler;

import webwork.action.ActionSupport;

public class ItemRemover extends ActionSupport {

    public ItemRemover() {
    }

    /**
     * Always removes the scheduler's last item. Failures are only printed and SUCCESS is returned.
     */
    @Override
	public String doExecute() {
        Scheduler s = ConnectionContext.getQWinFactory().getScheduler();
        try {
            s.removeLastItem();
        } catch (CommandException ex) {
            ex.printStackTrace();
        }

        return SUCCESS;
    }
}
