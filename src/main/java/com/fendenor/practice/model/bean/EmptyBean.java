/*
 * Feed row that shows only an image, given by the path field.
 */
package com.fendenor.practice.model.bean;

import com.fendenor.practice.model.multiitem.MultiMainItem;

/**
 * Home feed image placeholder (item type 5).
 */
public class EmptyBean extends MultiMainItem {

    private String path;

    @Override
    public int getItemType() {
        // Type 5 keeps this row apart from the other feed beans, which use 2, 3, 4 and 6.
        return 5;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
