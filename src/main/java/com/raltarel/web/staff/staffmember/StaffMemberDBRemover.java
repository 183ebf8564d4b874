/*
 * Declares an action type with no members of its own beyond ActionSupport.
 */
package com.raltarel.web.staff.staffmember;

import webwork.action.ActionSupport;

public class StaffMemberDBRemover extends ActionSupport {
    
}
