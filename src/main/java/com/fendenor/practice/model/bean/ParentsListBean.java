/*
 * A parent shown to a student as just a name and a portrait, with no id to act on.
 */
package com.fendenor.practice.model.bean;

/**
 * A student's parent.
 */
public class ParentsListBean {

    private String name;
    private String portrait;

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
}
