/*
 * Holds one PK activity entry in which every field is a String, pk_id and end_time included. pk_id
 * is an int in PkListBean and PKDetailBean, and end_time is an int in PKDetailBean, so moving
 * values between them needs parsing.
 */
package com.fendenor.practice.model.bean;

public class PkActivityBean {

    private String pk_id;
    private String pk_name;
    private String end_time;
    private String win_uid;
    private String cover;

    public String getPk_id() {
        return pk_id;
    }

    public void setPk_id(String pk_id) {
        this.pk_id = pk_id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getWin_uid() {
        return win_uid;
    }

    public void setWin_uid(String win_uid) {
        this.win_uid = win_uid;
    }

    public String getPk_name() {
        return pk_name;
    }

    public void setPk_name(String pk_name) {
        this.pk_name = pk_name;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Declared after its accessors, which Java permits; it stays null until setContent runs.
     */
    private String content;
}
