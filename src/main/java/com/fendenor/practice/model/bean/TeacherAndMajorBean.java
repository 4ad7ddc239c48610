/*
 * Combines a followed teacher's uid and name with one major, given by id and name, and a class
 * name, plus two flags for list state. Because it holds both uid and major_id, each row names one
 * teacher-and-major pair.
 */
package com.fendenor.practice.model.bean;

/**
 * A followed teacher with the major and class. selected and cliclable are local.
 */
public class TeacherAndMajorBean {

    private String uid;
    /**
     * A String id, comparable with major_id in StudentBean, TeacherListBean and TeacherMajorBean.
     */
    private String major_id;
    private String name;
    private String major_name;
    private String class_name;
    /**
     * selected and cliclable default to false, and setting one never changes the other.
     */
    private boolean selected;
    /**
     * The spelling matches the accessors isCliclable and setCliclable, which callers use.
     */
    private boolean cliclable;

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

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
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
