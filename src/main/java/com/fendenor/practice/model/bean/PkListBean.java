/*
 * Holds one row of a PK list. Unprefixed fields describe one side, pk_-prefixed fields the other,
 * and status, end_time and win_uid are shared. It has fewer fields than PKDetailBean, and end_time
 * is a String here but an int there.
 */
package com.fendenor.practice.model.bean;

public class PkListBean {

    private int pk_id;
    private String video_id;
    private String video_name;
    private String major_name;
    private String major_class_name;
    /**
     * An int, while pk_uid and win_uid are Strings; comparing the winner with this side needs
     * String.valueOf(uid).
     */
    private int uid;
    private String pk_video_id;
    private String pk_video_name;
    private String pk_major_name;
    private String pk_major_class_name;
    /**
     * A String, so it cannot be compared with uid without conversion.
     */
    private String pk_uid;
    /**
     * A String, so checks against a status code must use equals.
     */
    private String status;
    /**
     * Both like counts are ints; like 5 and pk_like 8 give a gap of 3 by subtraction.
     */
    private int like;
    private int pk_like;
    /**
     * A String here, so any time arithmetic needs parsing first.
     */
    private String end_time;
    /**
     * Stored as given; nothing here checks it against uid or pk_uid.
     */
    private String win_uid;
    private String name;
    private String portrait;
    private String pk_name;
    private String pk_portrait;

    public void setPk_id(int pk_id) {
        this.pk_id = pk_id;
    }

    public int getPk_id() {
        return pk_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_class_name(String major_class_name) {
        this.major_class_name = major_class_name;
    }

    public String getMajor_class_name() {
        return major_class_name;
    }

    /**
     * Takes an int, while setPk_uid takes a String.
     */
    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }

    public void setPk_video_id(String pk_video_id) {
        this.pk_video_id = pk_video_id;
    }

    public String getPk_video_id() {
        return pk_video_id;
    }

    public void setPk_video_name(String pk_video_name) {
        this.pk_video_name = pk_video_name;
    }

    public String getPk_video_name() {
        return pk_video_name;
    }

    public void setPk_major_name(String pk_major_name) {
        this.pk_major_name = pk_major_name;
    }

    public String getPk_major_name() {
        return pk_major_name;
    }

    public void setPk_major_class_name(String pk_major_class_name) {
        this.pk_major_class_name = pk_major_class_name;
    }

    public String getPk_major_class_name() {
        return pk_major_class_name;
    }

    public void setPk_uid(String pk_uid) {
        this.pk_uid = pk_uid;
    }

    public String getPk_uid() {
        return pk_uid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getLike() {
        return like;
    }

    public void setPk_like(int pk_like) {
        this.pk_like = pk_like;
    }

    public int getPk_like() {
        return pk_like;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setWin_uid(String win_uid) {
        this.win_uid = win_uid;
    }

    public String getWin_uid() {
        return win_uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPk_name(String pk_name) {
        this.pk_name = pk_name;
    }

    public String getPk_name() {
        return pk_name;
    }

    public void setPk_portrait(String pk_portrait) {
        this.pk_portrait = pk_portrait;
    }

    public String getPk_portrait() {
        return pk_portrait;
    }
}
