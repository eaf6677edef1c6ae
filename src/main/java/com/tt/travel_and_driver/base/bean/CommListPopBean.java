package com.tt.travel_and_driver.base.bean;

/**
 * A row of the list popup and whether it is ticked.
 */
public class CommListPopBean {
    private final String title;
    private boolean selected;

    public CommListPopBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
