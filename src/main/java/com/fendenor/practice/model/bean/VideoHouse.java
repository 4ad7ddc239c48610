/*
 * Holds one video card of the warehouse list as nine plain fields with pass-through getters and
 * setters. None of the video beans shown here extends it. TeacherVideoListBean repeats the same
 * fields with an int video_id, and VideoListBean keeps play and like as text, so code moving data
 * between them must convert those fields.
 */
package com.fendenor.practice.model.bean;

/**
 * A video card of the video warehouse, and the base of the other video cards.
 */
public class VideoHouse {

    /**
     * This is a String id, so an empty or non-numeric id is kept exactly as given, and two ids
     * should be compared with equals rather than ==.
     */
    private String video_id;
    private String cover;
    private String user_name;
    private int like;
    private int play;
    private String major_name;
    private String class_name;
    private String video_name;
    private String vtime;

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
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

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getPlay() {
        return play;
    }

    public void setPlay(int play) {
        this.play = play;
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

    public String getVtime() {
        return vtime;
    }

    public void setVtime(String vtime) {
        this.vtime = vtime;
    }
}
