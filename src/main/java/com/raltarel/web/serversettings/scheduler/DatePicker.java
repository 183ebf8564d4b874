/*
 * Renders one month as an HTML calendar table for a JSP tag, with weeks starting on Monday under
 * localized weekday headings. Setters take either a quoted literal or a page attribute name, parse
 * it to an int, and apply it to cal, which fixes the month drawn, or to selected, which marks the
 * highlighted day. doStartTag rewinds cal to the Monday on or before the 1st and walks it forward
 * one day per cell, making that month's days clickable and leaving other cells blank.
 */
package com.raltarel.web.serversettings.scheduler;

import com.raltarel.web.i18n.Language;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class DatePicker extends TagSupport {

    private int year;
    private int month;
    private String date;

    public DatePicker() {
        super();
    }

    /**
     * Starts at the current date; doStartTag moves it while drawing, so after a render it no
     * longer points at the displayed month.
     */
    private GregorianCalendar cal = new GregorianCalendar();
    /**
     * Defaults to now, so today is highlighted unless the selected setters replace fields; those
     * setters leave a field untouched when its value parses to -1.
     */
    private GregorianCalendar selected = new GregorianCalendar();

    public void setYear(String year) {
        int y = getIntParamValue(year);
        if (y != -1) {
            cal.set(Calendar.YEAR, y);
        } else {
            cal.set(Calendar.YEAR, new GregorianCalendar().get(Calendar.YEAR));
        }
    }

    /**
     * Both cal and the month field get the 0-based Calendar month; month is what doStartTag
     * compares each cell against, and it stays 0 if this setter never runs.
     */
    public void setMonth(String month) {
        int m = getIntParamValue(month);
        if (m != -1) {
            cal.set(Calendar.MONTH, m);
            this.month = m;
        } else {
            this.month = new GregorianCalendar().get(Calendar.MONTH);
            cal.set(Calendar.MONTH, this.month);
        }

    }

    /**
     * Yields -1 when the value is absent or not an integer, so callers cannot tell that from a
     * literal -1 and either fall back or skip.
     */
    private int getIntParamValue(String key) {
        Object oval = getParamValue(key);
        int value = -1;
        if (oval != null) {
            try {
                value = Integer.parseInt(oval.toString());
            } catch (NumberFormatException ex) {
            }
        }
        return value;
    }

    private Object getParamValue(String key) {
        // A value wrapped in single quotes is a literal: '7' gives 7. Anything else is read as the
        // name of a page-scope attribute, whose toString is parsed.
        if (key.startsWith("'") && key.endsWith("'")) {
            return key.substring(1, key.length() - 1);
        }
        return pageContext.getAttribute(key);
    }

    public void setSelectedYear(String selectedYear) {
        int year = getIntParamValue(selectedYear);
        if (year != -1) {
            this.selected.set(Calendar.YEAR, year);
        }
    }

    public void setSelectedMonth(String selectedMonth) {
        int month = getIntParamValue(selectedMonth);
        if (month != -1) {
            this.selected.set(Calendar.MONTH, month);
        }
    }

    public void setSelectedDate(String selectedDate) {
        int date = getIntParamValue(selectedDate);
        if (date != -1) {
            this.selected.set(Calendar.DAY_OF_MONTH, date);
        }
    }

    public String getDate() {
        return date;
    }

    @Override
	public int doStartTag() {
        JspWriter out = pageContext.getOut();

        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_MONTH, 1);

        // Backs up to Monday, at most six days: a month whose 1st is a Thursday starts three cells
        // earlier, and those cells print as blanks.
        while (cal.get(Calendar.DAY_OF_WEEK) != cal.getFirstDayOfWeek()) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }

        try {
            out.println("<TABLE BORDER=\"0\">");
            out.println("<TR><TD class=\"tdPicker_day\">"
                    + Language.getInstance().getText("weekday.short.monday",
                    "Mon") + "</TD>"
                    + "<TD class=\"tdPicker_day\">"
                    + Language.getInstance().getText("weekday.short.tuesday",
                    "Tue") + "</TD>"
                    + "<TD class=\"tdPicker_day\">"
                    + Language.getInstance().getText("weekday.short.wednesday",
                    "Wed") + "</TD>"
                    + "<TD class=\"tdPicker_day\">"
                    + Language.getInstance().getText("weekday.short.thursday",
                    "Thu") + "</TD>"
                    + "<TD class=\"tdPicker_day\">"
                    + Language.getInstance().getText("weekday.short.friday",
                    "Fri") + "</TD>"
                    + "<TD class=\"tdPicker_day\">"
                    + Language.getInstance().getText("weekday.short.saturday",
                    "Sat") + "</TD>"
                    + "<TD class=\"tdPicker_day\">"
                    + Language.getInstance().getText("weekday.short.sunday",
                    "Sun") + "</TD>"
                    + "</TR>");

            boolean d = false;
            // Prints at most 42 cells, which is six weeks, and stops at the end of the week of the
            // month's last day. At most 6 cells come before the 1st, and the last day falls on
            // cell 28 or later. The i > 20 guard therefore keeps the leading cells from ending the
            // loop.
            for (int i = 1; i <= 42 && !d; i++) {
                if (i % 7 == 1) {
                    out.println("<TR>");
                }

                if (cal.get(Calendar.MONTH) == month) {
                    if (selected.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                            && selected.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
                            && selected.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)) {

                        // The TD tag is left open here; getLink adds the hover and click handlers,
                        // the closing '>' and the day number.
                        out.print("<TD class=\"tdPicker_selected\" onMouseOut=\"this.className='tdPicker_selected';\"");
                    } else {
                        out.print("<TD class=\"tdPicker\" onMouseOut=\"this.className='tdPicker';\"");
                    }
                    out.println(getLink(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)));
                } else {
                    out.print("<TD class=\"tdPicker_nodate\">&nbsp;");
                }

                out.println("</TD>");

                // cal moves on before the stop test, so the test below looks at the next cell's
                // day: a 28-day month starting on Monday stops with i at 28 and prints four rows.
                cal.add(Calendar.DAY_OF_YEAR, 1);
                if ((cal.get(Calendar.MONTH) != month) && (i > 20) && (i % 7 == 0)) {
                    d = true;
                }

                if (i % 7 == 0) {
                    out.println("</TR>");
                }
            }

            out.println("</TABLE>");

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return (SKIP_BODY);
    }

    /**
     * month arrives 0-based, as Calendar stores it, and is passed unchanged to the page's
     * onDateSelected(year, month, day) script call.
     */
    private String getLink(int year, int month, int date) {
        return " onMouseOver=\"this.className='tdPicker_over';\""
                + " onClick=\"javascript:onDateSelected("
                + year + "," + month + "," + date + ");\">"
                + date;
    }


}
