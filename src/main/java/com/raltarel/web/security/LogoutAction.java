/*
 * Signs out by dropping the QMPASSWORD key from LoginAction.SIGN_IN_KEYS, deleting both sign-in
 * cookies and invalidating the HTTP session.
 */
package com.raltarel.web.security;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

public class LogoutAction extends ActionSupport {

    /**
     * The execute method
     */
    public String doExecute() {
        LoginAction.SIGN_IN_KEYS.remove(CookieUtils.getCookieValue(ActionContext.getRequest(), "QMPASSWORD"));
        CookieUtils.deleteCookie(ActionContext.getRequest(), ActionContext.getResponse(), "QMUSERNAME");        
        CookieUtils.deleteCookie(ActionContext.getRequest(), ActionContext.getResponse(), "QMPASSWORD");        
        // This clears every attribute LoginAction stored, including LOGGED_ON and QM_USER.
        ActionContext.getRequest().getSession().invalidate();
        return SUCCESS;
    }

}
