/*
 * WebWork action that checks a posted script by creating it under a fixed name and killing it at
 * once.
 */
package com.raltarel.web.serversettings;

import com.raltarel.ConnectionContext;
import com.raltarel.scripting.Script;
import com.raltarel.scripting.ScriptManager;

import webwork.action.ActionSupport;

public class ScriptCompiler extends ActionSupport {

    private String script;

    public void setScript(String script) {
        this.script = script;
    }

    public String doExecute() {
        ScriptManager sm = ConnectionContext.getQWinFactory().getScriptManager();
        Script s;
        try {
            s = sm.createScript("cpltest", script);
            sm.killScript(s);
        } catch(Exception e) {
            // A failure only adds its message and the result stays "success", so the view has to
            // check for errors.
            addErrorMessage(e.getMessage());
        }
        return "success";
    }

}
