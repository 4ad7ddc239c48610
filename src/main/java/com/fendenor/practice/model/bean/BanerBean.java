/*
 * Holds one start-up advert as plain fields read and written through getters and setters. Being
 * Serializable, the whole advert can travel as one serialized value, for example as an Intent
 * extra.
 */
package com.fendenor.practice.model.bean;

import java.io.Serializable;

/**
 * Start-up advert. type 1 opens link, 2 opens the video video_id, 3 opens news_url.
 */
public class BanerBean implements Serializable {

    /**
     * Not range-checked here, so a value other than 1, 2 or 3 is stored as is.
     */
    private int type;
    private String path;
    /**
     * Which of link, video_id and news_url applies depends on type; nothing here clears or checks
     * the other two.
     */
    private String link;
    private String video_id;
    private String news_url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getNews_url() {
        return news_url;
    }

    public void setNews_url(String news_url) {
        this.news_url = news_url;
    }
}
