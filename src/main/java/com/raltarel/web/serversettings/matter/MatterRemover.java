/*
 * Removes one matter code by id. A MatterCodeManager built over the factory's settings manager
 * does the removal through the script manager. A CommandException propagates; otherwise the action
 * returns "success".
 */
package com.raltarel.web.serversettings.matter;

import com.raltarel.ConnectionContext;
import com.raltarel.connection.CommandException;
import com.raltarel.workstation.mattercode.MatterCodeManager;

import webwork.action.ActionSupport;

public class MatterRemover extends ActionSupport
{

   private int matterId;
   
   public MatterRemover()
   {
   }

   public void setMatterId(int matterId)
   {
      this.matterId = matterId;
           
   }
   
   public String doExecute() throws CommandException
   {
      MatterCodeManager mcm = new MatterCodeManager(ConnectionContext.getQWinFactory().getSettingsManager());
      mcm.removeMatter(ConnectionContext.getQWinFactory().getScriptManager(), matterId);
      return "success";
   }
   
}
