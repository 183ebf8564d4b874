/*
 * Logs in again on the server session that LoginAction recorded under SESSION_ID, using the
 * USERNAME it stored and a newly submitted password, and restores the logged-on attributes on
 * success.
 */
package com.raltarel.web.security;

import com.raltarel.network.Session;
import com.raltarel.web.ConnectionUtils;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

/**
 * This action logs on to the existing session with the stored user
 * and the specified password.
 *
 */
public class PostLoginAction extends ActionSupport {

    private String password;

    public void setPassword(String password) {
        this.password = password;
    }

    public String doExecute() {
        String sessionID = (String) ActionContext.getSession().get("SESSION_ID");
        String username = (String) ActionContext.getSession().get("USERNAME");

        // A session the factory cannot find comes back as null and yields ERROR with no error
        // message.
        Session session = ConnectionUtils.getSessionFactory().getSession(sessionID);

        if (session != null) {
            try {
                session.login(username, password);
                // These attributes are set only after login succeeds; any exception instead adds
                // its message and returns ERROR.
                ActionContext.getSession().put("LOGGED_ON", new Boolean(true));
                ActionContext.getSession().put("QM_USER", session.getUser());
            } catch (Exception e) {
                addErrorMessage(e.getMessage());
                return ERROR;
            }
        } else {
            return ERROR;
        }

        return SUCCESS;
    }
}
