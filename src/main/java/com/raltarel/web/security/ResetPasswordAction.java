/*
 * Resets a user's password to empty by sending a PSW SET2 command, over the server session named
 * by SESSION_ID when there is one, or over a temporary session otherwise. A reply ending in
 * SetPasswordAction.PSW_RES_OK gives SUCCESS, any other reply is shown as the error message.
 */
package com.raltarel.web.security;

import com.raltarel.connection.CommandException;
import com.raltarel.network.Connection;
import com.raltarel.network.Session;
import com.raltarel.web.ConnectionUtils;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

public class ResetPasswordAction extends ActionSupport {

    private String username;
    private int id;
    public static byte ETX = 0x03;

    public String doExecute() {

        // For username "bob" the text becomes "PSW SET2 bob||"; pos is the byte index 12 of the
        // first bar, and both bars are then replaced with ETX, leaving an empty field and an empty
        // password.
        String cmdString = "PSW SET2 " + username + "|";
        int pos = cmdString.getBytes().length - 1;

        cmdString += "" + "|" + "";
        byte[] cmd = cmdString.getBytes();

        cmd[pos] = ETX;
        cmd[pos + 1] = ETX;

        String rep = null;

        try {

            String sessionID = (String) ActionContext.getSession().get("SESSION_ID");
            if (sessionID != null) {

                Session session = ConnectionUtils.getSessionFactory().getSession(sessionID);
                Connection conn = session.getConnection();
                rep = conn.getStringCommandAnswer(cmd);
            } else {

                // The inner catch takes every exception here, CommandException included, so the
                // temporary-session path returns ERROR without a message; the outer catch applies
                // only to the SESSION_ID path.
                try {
                    Session session = ConnectionUtils.getSessionFactory().createSession();
                    try {
                        Connection conn = session.getConnection();
                        rep = conn.getStringCommandAnswer(cmd);
                    } finally {
                        // The temporary session is closed even when the command throws.
                        ConnectionUtils.getSessionFactory().closeSession(session);
                    }
                } catch (Exception e) {
                    return ERROR;
                }
            }

            if (!rep.endsWith(SetPasswordAction.PSW_RES_OK)) {
                addErrorMessage(rep);
                return ERROR;
            }
        } catch (CommandException e) {
            addErrorMessage("Undable to send data to Q-Win Server.");
            return ERROR;
        }
        return SUCCESS;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Alias of getUsername().
     */
    public String getLogonName() {
        return username;
    }

    /**
     * Alias of setUsername().
     */
    public void setLogonName(String username) {
        this.username = username;
    }
}
