/*
 * Holds one filter choice: its label and whether it is selected, kept as plain fields with
 * accessors.
 */
package com.quanorix.activity;

public class ActivityFilterOption {
    String label;
    boolean selected;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
