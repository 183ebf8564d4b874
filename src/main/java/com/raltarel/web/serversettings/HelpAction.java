/*
 * WebWork action that looks up help text for the posted help id through the Help singleton and
 * hands it to the view through getHelpText.
 */
package com.raltarel.web.serversettings;

import webwork.action.ActionSupport;

public class HelpAction extends ActionSupport {

private String helpId;
private String helpMessage;

public void setHelpId(String helpId) {
    this.helpId = helpId;
}

public String doExecute() {
    try {
        Help help = Help.getInstance();
        // Help.getHelpText catches its own load and parse failures and returns an empty string, so
        // such failures still end in "success".
        helpMessage = help.getHelpText(helpId);
        return "success";
    } catch (Exception e) {
        addErrorMessage("Unable to load or parse help file");
        return "error";
    }
}

public String getHelpText() {
    return helpMessage;
}

}
