/*
 * Writer that runs an ID test on the current connection for the "seconds" field's integer value,
 * and does nothing when that field is absent.
 */
package com.raltarel.web.serversettings;

import com.raltarel.ConnectionContext;
import com.raltarel.util.Utils;

public class IDCodeTestWriter implements Writer {

    public void doWrite(Form form) throws Exception {
        Field fieldSeconds = form.getField("seconds");
        if (fieldSeconds != null) {
            int seconds = Integer.parseInt(fieldSeconds.getValue());
            Utils.runIdTest(ConnectionContext.getConnection(), seconds);
        }
    }
}
