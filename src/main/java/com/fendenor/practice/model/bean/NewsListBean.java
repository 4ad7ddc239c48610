/*
 * Home feed item for one news entry: a title, a short intro and a picture, under the fixed item
 * type 3.
 */
package com.fendenor.practice.model.bean;

import com.fendenor.practice.model.multiitem.MultiMainItem;

/**
 * Home feed news (item type 3).
 */
public class NewsListBean extends MultiMainItem {

    private String title;
    private String intro;
    /**
     * picture holds text, not image data.
     */
    private String picture;

    @Override
    public int getItemType() {
        // 3 keeps news rows apart from the other feed types 2, 4, 5 and 6.
        return 3;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
