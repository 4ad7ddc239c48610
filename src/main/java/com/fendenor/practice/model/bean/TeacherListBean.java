/*
 * A teacher a student can choose, with uid, name, portrait and the id of the major involved, plus
 * a selected flag.
 */
package com.fendenor.practice.model.bean;

/**
 * A teacher to choose; major_id is the major taken with that teacher. selected is local.
 */
public class TeacherListBean {

    private String uid;
    /**
     * Held apart from uid; nothing ties the two ids together beyond this object.
     */
    private String major_id;
    private String name;
    private String portrait;
    /**
     * Defaults to false; selecting one teacher does not clear the others, so whoever updates the
     * list must do that.
     */
    private boolean selected;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMajor_id() {
        return major_id;
    }

    public void setMajor_id(String major_id) {
        this.major_id = major_id;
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
}
