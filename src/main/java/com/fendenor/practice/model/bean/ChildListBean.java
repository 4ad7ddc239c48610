/*
 * Describes a linked child as received (uid, name and portrait), plus two flags that the list
 * toggles.
 */
package com.fendenor.practice.model.bean;

/**
 * A parent's child. selected and cliclable are local list state.
 */
public class ChildListBean {

    /**
     * Identifier kept as a String, so no numeric parsing happens here.
     */
    private String uid;
    private String name;
    private String portrait;
    /**
     * Both flags default to false until set, and setting one never changes the other.
     */
    private boolean selected;
    /**
     * The misspelt name is part of the accessors isCliclable and setCliclable, so callers depend
     * on it as spelled.
     */
    private boolean cliclable;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCliclable() {
        return cliclable;
    }

    public void setCliclable(boolean cliclable) {
        this.cliclable = cliclable;
    }
}
