/*
 * Finds one time set by scanning every schedule item for itemId and then that item's sets for
 * setId, exposes it through getTimeSet, and stores it in the session under currentTimeSet.
 */
package com.raltarel.web.serversettings.scheduler;

import com.raltarel.ConnectionContext;
import com.raltarel.connection.CommandException;
import com.raltarel.schedule.ScheduleItem;
import com.raltarel.schedule.TimeSet;

import java.util.List;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

public class TimeSetLoader extends ActionSupport {

    /**
     * Both ids default to -1, so a request omitting one matches only an item or set whose id is
     * -1.
     */
    private int setId = -1;

    private int itemId = -1;

    private TimeSet set = null;

    private boolean reload;

    public int getSetId() {
        return setId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setSetId(int setId) {
        this.setId = setId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public TimeSet getTimeSet() {
        return set;
    }

    public boolean getReload() {
        return reload;
    }

    public void setReload(boolean reload) {
        this.reload = reload;
    }

    @Override
	public String doExecute() throws CommandException {

        List<ScheduleItem> items = ConnectionContext.getQWinFactory().getScheduler().getItems();
        for (ScheduleItem item : items) {
            if (item.getId() == itemId) {
                List<TimeSet> sets = item.getTimeSets();
                for (TimeSet ts : sets) {
                    if (ts.getId() == setId) {
                        set = ts;
                        break;
                    }
                }
                // Stops after the first item with the matching id, whether or not its set was
                // found.
                break;
            }
        }

        // The session entry is overwritten even when nothing matched, leaving null there.
        ActionContext.getSession().put("currentTimeSet", set);

        return SUCCESS;

    }
}
