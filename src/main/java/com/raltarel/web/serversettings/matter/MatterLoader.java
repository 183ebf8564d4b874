/*
 * Looks up a single Matter through a new MatterList as soon as the id is set, and exposes it
 * through getMatter.
 */
package com.raltarel.web.serversettings.matter;

import com.raltarel.web.beans.matter.MatterList;
import com.raltarel.workstation.mattercode.Matter;

import webwork.action.ActionSupport;

public class MatterLoader extends ActionSupport
{

   private int matterId;

   Matter matter;
   
   public MatterLoader()
   {
   }

   public void setMatterId(int matterId)
   {
      this.matterId = matterId;
      
      matter = new MatterList().getMatter(matterId);
   }
   
   public Matter getMatter()
   {
      return matter;
   }
   
}
