/*
 * Copies a form's time-set settings onto an existing time set of a schedule item and saves the
 * item. Setters collect the request values; doExecute looks up the item and set, converts the two
 * HH:MM times with toMinutes, applies every field, and saves only when no error message was added.
 * A missing item or set skips all of this without an error.
 */
package com.raltarel.web.serversettings.scheduler;

import com.raltarel.ConnectionContext;
import com.raltarel.connection.CommandException;
import com.raltarel.schedule.ScheduleItem;
import com.raltarel.schedule.Scheduler;
import com.raltarel.schedule.SimpleDate;
import com.raltarel.schedule.TimeSet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import webwork.action.ActionSupport;

public class TimeSetSaver extends ActionSupport {

    private int setId;
    private int itemId;

    private int type;
    private int diw;
    private int dimfrom;
    private int dimend;

    private int selectedYear;
    private int selectedMonth;
    private int selectedDate;

    private int exclEndWeek;
    private int exclStartWeek;

    /**
     * Starts as an empty array so ts.setExcludedMonths gets a non-null value when the parameter
     * was never set.
     */
    private int[] excludedMonths = new int[0];
    private String firstMinute;

    private String lastMinute;

    /**
     * true gives SUCCESS; setDoSubmit(false) makes doExecute return the result name "return"
     * instead.
     */
    private boolean submit = true;

    private TimeSet ts;

    public TimeSetSaver() {
    }

    public void setDoSubmit(boolean submit) {
        this.submit = submit;
    }

    public void setFirstMinute(String firstMinute) {
        this.firstMinute = firstMinute;
    }

    public void setLastMinute(String lastMinute) {
        this.lastMinute = lastMinute;
    }

    public void setExcludedMonths(int[] excludedMonths) {
        this.excludedMonths = excludedMonths;
    }

    public void setSelectedYear(int selectedYear) {
        this.selectedYear = selectedYear;
    }

    public void setSelectedMonth(int selectedMonth) {
        this.selectedMonth = selectedMonth;
    }

    public void setSelectedDate(int selectedDate) {
        this.selectedDate = selectedDate;
    }

    public int getSetId() {
        return setId;
    }

    public void setDayInMonthFrom(int dimfrom) {
        this.dimfrom = dimfrom;
    }

    public void setDayInMonthEnd(int dimend) {
        this.dimend = dimend;
    }

    public void setExcludedStartWeek(int exclStartWeek) {
        this.exclStartWeek = exclStartWeek;
    }

    public void setExcludedEndWeek(int exclEndWeek) {
        this.exclEndWeek = exclEndWeek;
    }

    public void setDayInWeek(int diw) {
        this.diw = diw;
    }

    public void setSetId(int setId) {
        this.setId = setId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public static void main(String[] args) {
        Pattern pattern;
        Matcher matcher;
        pattern = Pattern.compile(
                "^\\d\\d:\\d\\d$");
        matcher = pattern.matcher("02:02");

        System.out.println(matcher.find());
    }

    /**
     * Accepts exactly two digits, a colon and two digits, else -1: "9:05" and "24:00" both fail.
     * "02:02" gives 2*60+2 = 122 minutes, returned times 30 as 3660; "23:59" gives 43170.
     */
    private int toMinutes(String time) {
        if (time != null) {
            Pattern pattern;
            Matcher matcher;
            pattern = Pattern.compile("^\\d\\d:\\d\\d$");
            matcher = pattern.matcher(time);
            if (matcher.find()) {
                int del = 0;
                String sh = time.substring(0, del = time.indexOf(':'));
                String sm = time.substring(del + 1);
                int h = Integer.parseInt(sh);
                int m = Integer.parseInt(sm);
                // Both parts are two digits, so only the upper bounds need checking.
                if (h > 23 || m > 59) {
                    return -1;
                }
                return ((h * 60) + (m)) * 60 / 2;
            } else {
                return -1;
            }
        }
        return -1;
    }

    public TimeSet getTimeSet() {
        return ts;
    }

    @Override
	public String doExecute() throws CommandException {
        Scheduler scheduler = ConnectionContext.getQWinFactory().getScheduler();
        ScheduleItem item = scheduler.getScheduleItem(itemId);
        if (item != null) {
            ts = item.getTimeSet(setId);
            if (ts != null) {
                int fm = 0;
                int lm = 0;
                // Short-circuit: lastMinute is parsed only if firstMinute is valid, and neither
                // bound changes unless both are.
                if ((fm = toMinutes(firstMinute))!= -1 && (lm = toMinutes(lastMinute))!= -1) {
                    ts.setFirstMinute(fm);
                    ts.setLastMinute(lm);
                } else {
                    addErrorMessage("Time range has bad format (##:##)");
                }
                // These fields are applied even after a time error, so on ERROR ts holds them in
                // memory although item.save() is skipped.
                ts.setType(type);
                ts.setDayInWeek(diw);

                ts.setFirstDayInMonth(dimfrom);
                ts.setLastDayInMonth(dimend);

                // Date parts that were never set stay 0 and are passed as such.
                ts.setSelectedDate(new SimpleDate(selectedYear, selectedMonth, selectedDate));

                ts.setExcludedStartWeek(exclStartWeek);
                ts.setExcludedEndWeek(exclEndWeek);

                ts.setExcludedMonths(excludedMonths);
                if (getHasErrorMessages()) {
                    return ERROR;
                }
                item.save();
            }
        }

        return submit ? SUCCESS : "return";
    }
}
