/*
 * Writer that ignores the form's values and resets the system over the current connection.
 */
package com.raltarel.web.serversettings;

import com.raltarel.ConnectionContext;
import com.raltarel.util.Utils;

public class ResetWriter implements Writer {

    public void doWrite(Form form) throws Exception {
        Utils.resetSystem(ConnectionContext.getConnection());
    }
}
