/*
 * Carries one teacher row as five string fields behind plain getters and setters. Nothing is
 * checked, converted or defaulted, so each getter returns exactly what was last set, or null
 * before any set. The snake_case accessor names make the bean properties major_name and
 * class_name.
 */
package com.fendenor.practice.model.bean;

/**
 * A teacher in the teacher lists.
 */
public class TeacherMajorListBean {

    private String uid;
    private String name;
    private String portrait;
    private String major_name;
    private String class_name;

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
}
