/*
 * A named section header for the multi-item home feed, carrying only its title text.
 */
package com.fendenor.practice.model.bean;

import com.fendenor.practice.model.multiitem.MultiMainItem;

/**
 * Home feed block title (item type 6).
 */
public class BlockNameBean extends MultiMainItem {

    private String name;

    @Override
    public int getItemType() {
        // Fixed item type; the feed beans here use 2 to 6, so a new kind of row needs another
        // number.
        return 6;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
