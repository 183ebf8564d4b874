/*
 * Updates an existing matter code. lineId picks which entry of the current matter code list to
 * edit; the request's name, id and time overwrite it, and the manager saves it. An id that clashes
 * with another code adds an error message and returns "error".
 */
package com.raltarel.web.serversettings.matter;

import com.raltarel.ConnectionContext;
import com.raltarel.connection.CommandException;
import com.raltarel.workstation.mattercode.Matter;
import com.raltarel.workstation.mattercode.MatterCodeManager;
import com.raltarel.workstation.mattercode.MattercodeIdAlreadyExistsException;

import webwork.action.ActionSupport;

public class MatterSaver extends ActionSupport
{

   private int matterId;
   private String name;
   private int lineId;
   private int time;
   Matter matter;
   
   public MatterSaver()
   {
   }

   public void setTime(int time)
   {
   	this.time = time;
   }
   
   public void setLineId(int lineId)
   {
      this.lineId = lineId;
   }
   
   /**
    * The request parameter is "id" and is bound to matterId; lineId is the list position, not the
    * matter's id.
    */
   public void setId(int matterId)
   {
      this.matterId = matterId;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public String doExecute() throws CommandException
   {
      MatterCodeManager mcm = new MatterCodeManager(ConnectionContext.getQWinFactory().getSettingsManager());
      // lineId indexes the array returned by getMatterCodes, so lineId 0 edits the first listed
      // code. A value outside the array throws ArrayIndexOutOfBoundsException.
      matter = mcm.getMatterCodes(ConnectionContext.getQWinFactory().getScriptManager())[lineId];
      
      matter.setName(name);
      matter.setId(matterId);
      matter.setTime(time);
      try {
         mcm.save(ConnectionContext.getQWinFactory().getScriptManager(), matter, false);
      } catch(MattercodeIdAlreadyExistsException e) {
         addErrorMessage("The id can not be the same as another Mattercode");
         return "error";
      }

      return "success";
   }
   
   public Matter getMatter()
   {
      return matter;
   }
   
}
