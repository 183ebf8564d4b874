/*
 * Sets a password with PSW SET2 when no old password is given, or changes it with PSW CHANGE2 when
 * one is, sending the command over the server session named by SESSION_ID or over a temporary
 * session. Known refusal replies become localized error messages, unknown ones are shown as they
 * are. ResetPasswordAction reuses PSW_RES_OK from here.
 */
package com.raltarel.web.security;

import com.raltarel.connection.CommandException;
import com.raltarel.network.Connection;
import com.raltarel.network.Session;
import com.raltarel.web.ConnectionUtils;
import com.raltarel.web.i18n.Language;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

public class SetPasswordAction extends ActionSupport {

    /**
     * Server replies are compared with these texts: the success text with endsWith, the refusal
     * texts with exact equals.
     */
    public static String PSW_RES_OK = "Y Ok";
    public static String PSW_ERR_INV_PASSWORD = "N Invalid password";
    public static String PSW_ERR_NO_REUSE = "N No psw reuse";
    public static String PSW_ERR_TOO_SIMPLE = "N Psw too simple";
    public static String PSW_ERR_TOO_SHORT = "N Psw too short";
    public static String PSW_ERR_NOT_UNIQUE = "N Psw not unique";
    public static String PSW_ERR_NUM_AT_ENDS = "N Psw numeric at ends";
    public static String PSW_ERR_CONSEC_CHAR = "N Psw consecutive chars";
    public static String PSW_ERR_PARTLY_OLD = "N Psw is partly old";
    public static String PSW_ERR_DICTIONARY = "N Psw is dictionary";
    public static String PSW_ERR_DICT_PART = "N Psw is dict part";
    public static String PSW_ERR_USER_PSW_SAME = "N Psw and User same";
    /**
     * Byte 3 replaces each bar separator in the sent command.
     */
    public static byte ETX = 0x03;
    private String oldPassword;
    private String newPassword;
    private String username;

    /**
     * Gives views the web application's context path from the current request.
     */
    public String getContextRoot() {
        return ActionContext.getRequest().getContextPath();
    }

    /**
     * Sets the oldPassword property.
     *
     * @param val The oldPassword to set
     */
    public void setOldPassword(String val) {
        oldPassword = val;
    }

    /**
     * Sets the newPassword property.
     *
     * @param val The newPassword to set
     */
    public void setNewPassword(String val) {
        newPassword = val;
    }

    public String getUsername() {
        return this.username;
    }

    public String getNewPassword() {
        return this.newPassword;
    }

    public void setUsername(String val) {
        username = val;
    }

    public String doExecute() {

        String cmdString;
        byte[] cmd;

        // Only null selects PSW SET2; an empty old password still sends PSW CHANGE2. A null
        // username or newPassword is concatenated as the text "null".
        if (oldPassword == null) {
            cmdString = "PSW SET2 " + username + "|";
            // For "bob" and new password "pw" this sends "PSW SET2 bob", ETX, ETX, "pw"; pos is
            // the byte index 12 of the first bar, and pos + 1 is the second.
            int pos = cmdString.getBytes().length - 1;

            cmdString += "" + "|" + newPassword;
            cmd = cmdString.getBytes();

            cmd[pos] = ETX;
            cmd[pos + 1] = ETX;
        } else {
            cmdString = "PSW CHANGE2 " + username + "|";
            // For "bob", old "ab" and new "cd", pos is 15 and pos2 is 18, giving "PSW CHANGE2
            // bob", ETX, "ab", ETX, "cd". Positions are counted in the same default-charset bytes
            // used for cmd, so multi-byte names still hit the separators.
            int pos = cmdString.getBytes().length - 1;

            cmdString += oldPassword + "|";
            int pos2 = cmdString.getBytes().length - 1;

            cmdString += newPassword;
            cmd = cmdString.getBytes();

            cmd[pos] = ETX;
            cmd[pos2] = ETX;
        }

        String rep = null;

        try {

            String sessionID = (String) ActionContext.getSession().get("SESSION_ID");
            if (sessionID != null) {

                Session session = ConnectionUtils.getSessionFactory().getSession(sessionID);
                Connection conn = session.getConnection();
                rep = conn.getStringCommandAnswer(cmd);
            } else {

                // As in ResetPasswordAction, every failure on this temporary-session path returns
                // ERROR without a message, and the session is closed in the finally block.
                try {
                    Session session = ConnectionUtils.getSessionFactory().createSession();
                    try {
                        Connection conn = session.getConnection();
                        rep = conn.getStringCommandAnswer(cmd);
                    } finally {
                        ConnectionUtils.getSessionFactory().closeSession(session);
                    }
                } catch (Exception e) {
                    return ERROR;
                }
            }

            // A reply ending in "Y Ok" is success; since refusals are matched with equals, a
            // refusal text with anything around it falls through to the raw message at the end.
            if (!rep.endsWith(PSW_RES_OK)) {

                if (rep.equals(PSW_ERR_INV_PASSWORD)) {
                    addErrorMessage(Language.getInstance().getText("staff.oldPasswordIncorrectError"));
                    return ERROR;
                }

                if (rep.equals(PSW_ERR_NO_REUSE)) {
                    addErrorMessage(Language.getInstance().getText("staff.noReusePasswordError"));
                    return ERROR;
                }

                if (rep.equals(PSW_ERR_TOO_SIMPLE)) {
                    addErrorMessage(Language.getInstance().getText("staff.passwordTooSimple"));
                    return ERROR;
                }

                if (rep.equals(PSW_ERR_TOO_SHORT)) {
                    addErrorMessage(Language.getInstance().getText("staff.newPasswordTooShortError"));
                    return ERROR;
                }

                if (rep.equals(PSW_ERR_NOT_UNIQUE)) {
                    addErrorMessage(Language.getInstance().getText("staff.newPasswordNotUniqueError"));
                    return ERROR;
                }

                if (rep.equals(PSW_ERR_NUM_AT_ENDS)) {
                    addErrorMessage(Language.getInstance().getText("staff.newPasswordNumericError"));
                    return ERROR;
                }

                if (rep.equals(PSW_ERR_CONSEC_CHAR)) {
                    addErrorMessage(Language.getInstance().getText("staff.newPasswordConsecutiveCharsError"));
                    return ERROR;
                }

                if (rep.equals(PSW_ERR_PARTLY_OLD)) {
                    addErrorMessage(Language.getInstance().getText("staff.newPasswordPartlySameError"));
                    return ERROR;
                }

                if (rep.equals(PSW_ERR_DICTIONARY)) {
                    addErrorMessage(Language.getInstance().getText("staff.newPasswordDictionaryError"));
                    return ERROR;
                }

                if (rep.equals(PSW_ERR_DICT_PART)) {
                    addErrorMessage(Language.getInstance().getText("staff.newPasswordPartDictionaryError"));
                    return ERROR;
                }

                if (rep.equals(PSW_ERR_USER_PSW_SAME)) {
                    addErrorMessage(Language.getInstance().getText("staff.newPasswordUsernameSameError"));
                    return ERROR;
                }

                // Any reply not in the list above is shown to the user verbatim.
                addErrorMessage(rep);
                return ERROR;
            }
        } catch (CommandException e) {
            addErrorMessage("Undable to send data to Q-Win Server.");
            return ERROR;
        }
        return SUCCESS;
    }
}
