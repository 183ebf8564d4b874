/*
 * Writer that stores each form field as a string setting under its ns and key params. A field
 * whose key is MAX also produces a SETTINGS list, written beside MAX in the same ns.
 */
package com.raltarel.web.serversettings;

import com.raltarel.ConnectionContext;
import com.raltarel.settings.SettingsManager;

import java.util.Iterator;
import java.util.List;

public class SpecialSettingsWriter implements Writer {

    public void doWrite(Form form) throws Exception {
        /* Writes special settings using the settings manager */
	    SettingsManager sm = ConnectionContext.getQWinFactory().getSettingsManager();
        List fields = form.getFields();
        Iterator fieldIterator = fields.iterator();
        while(fieldIterator.hasNext()) {
            Field f = (Field)fieldIterator.next();
            /* If it's the key == MAX field. Create the settings key also */
            if (f.getParam("key").equals("MAX")) {
                /* Create settings key */
                int max;
                try 
                {
                    max = Integer.parseInt(f.getValue());
                } catch(NumberFormatException e) {
                    // A non-numeric MAX propagates, so fields before it are already written and
                    // those after it are not.
                    throw e;
                }
                StringBuffer buf = new StringBuffer();
                // For MAX 3 this builds "1=1,2=2,3=3"; a value of 0 or less leaves the string
                // empty.
                for (int n = 1; n <= max; n++) {
                    buf.append(n).append("=").append(n);
                    if (n < max) {
                        buf.append(",");
                    }
                }
                // MAX is stored with the raw field value, under the fixed key MAX.
                sm.setStringSetting(f.getParam("ns"), "MAX", f.getValue());
                sm.setStringSetting(f.getParam("ns"), "SETTINGS", buf.toString());
            } else {
                sm.setStringSetting(f.getParam("ns"), f.getParam("key"), f.getValue());
            } 
        }
    }

}
