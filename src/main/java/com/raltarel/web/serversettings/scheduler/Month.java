package com.raltarel.web.serversettings.scheduler;

/**
 * A month as the time set page shows it: its label and its number (January is 0).
 */
public class Month {

    private String label;
    private int number;

    public Month(String label, int number) {
        this.label = label;
        this.number = number;
    }

    public String getLabel() {
        return label;
    }

    public int getNumber() {
        return number;
    }
}
