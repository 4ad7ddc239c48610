/*
 * Puts a teacher entry in the home feed list: it carries a name, a portrait and a class name, and
 * through its MultiMainItem base it reports a fixed item type.
 */
package com.fendenor.practice.model.bean;

import com.fendenor.practice.model.multiitem.MultiMainItem;

/**
 * Home feed teacher (item type 1).
 */
public class TeachersBean extends MultiMainItem {

    private String name;
    private String portrait;
    private String class_name;

    /**
     * The constant 1 keeps teacher rows apart from VideoListBean rows, which report 0, in the same
     * feed.
     */
    @Override
    public int getItemType() {
        return 1;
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

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }
}
