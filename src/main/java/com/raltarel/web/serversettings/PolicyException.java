/*
 * Checked exception whose message GridSaver adds unchanged as the save error.
 */
package com.raltarel.web.serversettings;

public class PolicyException extends Exception {
        
    public PolicyException(String message) {
        super(message);
    }

}
