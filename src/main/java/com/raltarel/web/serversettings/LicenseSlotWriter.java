/*
 * Writer that puts the "name" field's value into one slot, index pos, of a comma-separated list
 * setting and stores the rejoined list. A non-numeric pos writes nothing.
 */
package com.raltarel.web.serversettings;

import com.raltarel.ConnectionContext;
import com.raltarel.settings.SettingsManager;

public class LicenseSlotWriter implements Writer {

    public void doWrite(Form form) throws Exception {
        Field f = form.getField("name");
        String value = f.getValue();
        String ns = f.getParam("ns");
        String key = f.getParam("key");
        f.getParam("org_client");
        String pos = f.getParam("pos");
        SettingsManager sm = ConnectionContext.getQWinFactory().getSettingsManager();
        String[] names = sm.getStringSettingAsList(ns,key,",");
        try {
            int p = Integer.parseInt(pos);
            // An index at or past the end leaves the list unchanged but still rewrites it; e.g.
            // "a,b,c" with pos 1 and value x becomes "a,x,c".
            if (p < names.length) {
                names[p] = value;
            }
            StringBuffer out = new StringBuffer();
            for (int i = 0; i < names.length; i++) {
                out.append(names[i]);
                if (i + 1 < names.length) {
                    out.append(',');
                }
            }
            sm.setStringSetting(ns, key, out.toString());
        } catch(NumberFormatException e) {
        }
    }
}
