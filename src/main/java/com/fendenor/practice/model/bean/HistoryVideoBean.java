/*
 * A home feed item describing one past video: its cover, uploader name, play and like counts,
 * major, class and title. It joins the multi-item feed through getItemType, which returns the
 * fixed value 4.
 */
package com.fendenor.practice.model.bean;

import com.fendenor.practice.model.multiitem.MultiMainItem;

/**
 * Home feed history video (item type 4). play and like are text.
 */
public class HistoryVideoBean extends MultiMainItem {

    private String cover;
    private String user_name;
    /**
     * Unlike SelectVideoBean, which keeps play and like as ints, these counts are Strings, so
     * values from one cannot be assigned to the other without conversion.
     */
    private String play;
    private String like;
    /**
     * major_name and class_name are display names only; no ids are kept, so this row cannot be
     * matched to a major by id.
     */
    private String major_name;
    private String class_name;
    private String video_name;

    @Override
    public int getItemType() {
        // 4 must stay distinct from the other feed types 2, 3, 5 and 6 used by the beans here.
        return 4;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPlay() {
        return play;
    }

    public void setPlay(String play) {
        this.play = play;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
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

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }
}
