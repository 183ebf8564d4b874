package com.raltarel.web.serversettings;

import java.util.zip.CRC32;

import webwork.action.ActionContext;
import webwork.action.ActionSupport;

/**
 * Simply saves the state for the tree.
 * 1. Create a checksum from the tree name
 * 2. Save the tree state
 *
 */
public class TreeStateSaver extends ActionSupport {
    private String key;
    private String state;
    private String lastActive;

    public void setKey(String key) {
        // The session key is the CRC32 of the tree name in hex, at most 8 characters however long
        // the name is. A null name throws, and the bytes use the platform default charset.
        CRC32 c = new CRC32();
        c.update(key.getBytes());
        this.key = Long.toHexString(c.getValue());
    }

    public void setLastActive(String lastActive) {
        this.lastActive = lastActive;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * @return Always success
     */
    public String doExecute() {
        ActionContext.getRequest().getSession().setAttribute(key, state);
        // Stored here, not in setLastActive: the parameters are set in no fixed order, so the key
        // may not be hashed yet when lastActive is set.
        ActionContext.getRequest().getSession().setAttribute(key+"_active", lastActive);
        return SUCCESS;
    }
    
}
