/*
 * Gives the view the connection's scheduler, looked up through ConnectionContext on every
 * getScheduler call.
 */
package com.raltarel.web.serversettings.scheduler;

import com.raltarel.ConnectionContext;
import com.raltarel.schedule.Scheduler;

import webwork.action.ActionSupport;

public class ScheduleLoader extends ActionSupport {

    public Scheduler getScheduler() {
        return ConnectionContext.getQWinFactory().getScheduler();
    }
}
