/*
 * Writer that presets a button over the current connection from the integer "button", "start" and
 * "end" fields. It acts only when all three exist, and a non-numeric value throws out of doWrite.
 */
package com.raltarel.web.serversettings;

import com.raltarel.ConnectionContext;
import com.raltarel.util.Utils;

public class PresetWriter implements Writer {

    public void doWrite(Form form) throws Exception {
        Field buttonField = form.getField("button");
        Field endField = form.getField("end");
        Field startField = form.getField("start");

        if (buttonField != null && endField != null && startField != null) {
            int button = Integer.parseInt(buttonField.getValue());
            int start = Integer.parseInt(startField.getValue());
            int end = Integer.parseInt(endField.getValue());
            Utils.presetButton(ConnectionContext.getConnection(), button, start, end);
        }
    }
}
