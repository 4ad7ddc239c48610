/*
 * Pairs a user id with a video number, stored as two int fields with plain getters and setters;
 * both are 0 until set.
 */
package com.fendenor.practice.model.bean;

public class VideoPoverBean {

    private int uid;
    private int video;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }


}
