package com.raltarel.web.serversettings;

import webwork.action.ActionSupport;

/**
 * Loads the form of the grid reference the tree hands over (gridRef, as toHexString wrote it).
 */
public class GridLoader extends ActionSupport {

    private String gridRef;
    private Form form;

    public String getGridRef() {
        return gridRef;
    }

    public void setGridRef(String gridRef) {
        this.gridRef = gridRef;
    }

    public Form getForm() {
        return form;
    }

    public String doExecute() {
        try {
            form = FormManager.getInstance().getForm(GridReference.toGridReference(gridRef));
        } catch (Exception e) {
            addErrorMessage(e.getMessage());
            return ERROR;
        }
        return SUCCESS;
    }
}
