package com.raltarel.web.serversettings.scheduler;

import com.raltarel.ConnectionContext;
import com.raltarel.connection.CommandException;
import com.raltarel.schedule.Scheduler;

import webwork.action.ActionSupport;

public class ItemRemover extends ActionSupport {

    public ItemRemover() {
    }

    /**
     * Always removes the scheduler's last item. A failure gives ERROR with the server's message.
     */
    @Override
	public String doExecute() {
        Scheduler s = ConnectionContext.getQWinFactory().getScheduler();
        try {
            s.removeLastItem();
        } catch (CommandException ex) {
            addErrorMessage(ex.getMessage());
            return ERROR;
        }

        return SUCCESS;
    }
}
