package com.raltarel.web.serversettings;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds each settings form once from its grid template and keeps it until removeForm.
 */
public class FormManager {

    private static FormManager instance = new FormManager();
    private Map forms = new HashMap();

    public static FormManager getInstance() {
        return instance;
    }

    public synchronized Form getForm(GridReference gr) {
        Form form = (Form) forms.get(gr);
        if (form == null) {
            form = new Form();
            forms.put(gr, form);
        }
        return form;
    }

    public synchronized void removeForm(GridReference gr) {
        forms.remove(gr);
    }
}
