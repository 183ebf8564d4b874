package com.raltarel.web.tags.ui;

import com.raltarel.web.i18n.Language;

import webwork.view.taglib.ui.ComponentTag;

public class ButtonTag extends ComponentTag {

    private String onClick;
    private String label;

    public ButtonTag() {
        super.setTemplate("button.jsp");
    }

    public void setOnClick(String onClick) {
        this.onClick = onClick;
    }

    /**
     * If the label starts with a ' and ends with a ' the content within the single quotes
     * will be run through the language localizer, else the label value will not be
     * translated, but will be used "as-is" by the button.jsp, i.e. /components/button.jsp
     * @param label button display text
     */
    public void setLabel(String label) {
        if (label.startsWith("'") && label.endsWith("'")) {
            label = label.substring(1, label.length() - 1);
            this.label = Language.getInstance().getText(label, label);
        } else {
            this.label = label;
        }
    }

    public String getLabel() {
        return label;
    }

    public String getOnClick() {
        return onClick;
    }
}
