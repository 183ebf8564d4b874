package com.raltarel.web.staff.staffmember;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;
import webwork.util.BeanUtil;

/**
 * <p>Title: StaffMemberSoftSaver.java</p>
 * <p>Description: Copies the request parameters into the StaffMemberForm held in the session
 * </p>
 * 
 */
public class StaffMemberSoftSaver extends ActionSupport {
    /** The key to the staffInfoNo */
    protected String STAFF_INFO_NO = "staffInfoNo";
    protected boolean softSaved = false;
    protected boolean hasChanged = false;
    /**
     * @param hasChanged The hasChanged to set.
     */
    public void setHasChanged(boolean hasChanged) {
        this.hasChanged = hasChanged;
    }
    /**
     * @return always "success"
     */
    public String doExecute() {
        if (hasChanged) {        
            // First get the StaffMember from the session
            StaffMemberForm memberForm = (StaffMemberForm) ActionContext.getSession().get(StaffMemberDBLoader.STAFF_MEMBER_FORM);
            
            // Then get the request parameters and put them into a new map
            Map params = ActionContext.getSingleValueParameters();
            Set entries = params.entrySet();
            HashMap memberParams = new HashMap();
            
            // Now copy the entries (Must be done by copy)
            Iterator entryIterator = entries.iterator(); 
            while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                memberParams.put(entry.getKey(), params.get(entry.getKey()));
            }
            
            // Now change the staffInfoNo variable to id since the field in the form is called id
            memberParams.put("id", memberParams.get(STAFF_INFO_NO));
            // Also convert the work Start and work End dates to real dates
            memberParams.put("workStart", getTime((String)memberParams.get("workStart")));
            memberParams.put("workEnd", getTime((String)memberParams.get("workEnd")));
            BeanUtil.setProperties(memberParams, memberForm);
            memberForm.setHasChanged(true);
        }
        
        return "success";            
    }
    /**
     * Translates a number of seconds since midnight into a real date
     * @param seconds
     * @return Date
     */
    private Date getTime(String seconds) {
        Calendar cal = new GregorianCalendar(1980, 0, 1); // All dates have the date 1980 01 01
        int time = Integer.parseInt(seconds);
        int hours = time / 3600;
        int minutes = (time % 3600) / 60;
        cal.set(Calendar.HOUR, hours);
        cal.set(Calendar.MINUTE, minutes);
        cal.set(Calendar.SECOND, 0);
        return cal.getTime();
    }
}
