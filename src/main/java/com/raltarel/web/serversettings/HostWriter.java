/*
 * Writer that stores each form field as a string setting under its ns and key params, except the
 * five connection-part fields. Those are instead joined into one comma-separated connection
 * string, stored under the PORT field's ns and key.
 */
package com.raltarel.web.serversettings;

import com.raltarel.ConnectionContext;
import com.raltarel.settings.SettingsManager;

import java.util.Iterator;
import java.util.List;

public class HostWriter implements Writer {

    public void doWrite(Form form) throws Exception {
	    SettingsManager sm = ConnectionContext.getQWinFactory().getSettingsManager();
        List fields = form.getFields();
        Iterator fieldIterator = fields.iterator();
        while(fieldIterator.hasNext()) {
            Field f = (Field)fieldIterator.next();
            /* Don't write the combined connection string parts */
            if (f.getName().equals("PORT")) { continue; }
            if (f.getName().equals("EVENTPORT")) { continue; } 
            if (f.getName().equals("MAXCLIENTS")) { continue; } 
            if (f.getName().equals("ENCRYPTION")) { continue; } 
            if (f.getName().equals("TCPEVENTPORT")) { continue; }
            sm.setStringSetting(f.getParam("ns"), f.getParam("key"), f.getValue());
        }
        /* Reconstruct "TCP_IP,65100,0,10,0,0,65101" string */
        String section = form.getField("PORT").getParam("ns");
        // PORT, EVENTPORT and MAXCLIENTS are dereferenced directly, so the form must define all
        // three.
        String key = form.getField("PORT").getParam("key");
        StringBuffer val = new StringBuffer("TCP_IP,");
        val.append(form.getField("PORT").getValue()).append(",");
        val.append(form.getField("EVENTPORT").getValue()).append(",");
        val.append(form.getField("MAXCLIENTS").getValue()).append(",");
        val.append("0,"); // fixed value, not editable in the form
        // ENCRYPTION and TCPEVENTPORT are optional: PORT 65100, EVENTPORT 65101, MAXCLIENTS 10
        // with neither gives "TCP_IP,65100,65101,10,0,", and adding ENCRYPTION 0 and TCPEVENTPORT
        // 65102 gives "TCP_IP,65100,65101,10,0,0,65102".
        if (form.getField("ENCRYPTION") != null) {
            val.append(form.getField("ENCRYPTION").getValue()).append(",");
            if (form.getField("TCPEVENTPORT") != null) {
                val.append(form.getField("TCPEVENTPORT").getValue());
            }
        }
        sm.setStringSetting(section, key, val.toString());
    }

}
