/*
 * One video work shown on a teacher page: names, cover, play and like counts, and int fields for
 * display, state and recommendation.
 */
package com.fendenor.practice.model.bean;

/**
 * 老师展示页面
 */
public class VideoWorkBean {
    public String video_id;
    public String video_name;
    public String user_name;
    public String cover;
    public String class_name;
    public int play;
    public int like;
    public String major_name;
    public String vtime;
    public int display;
    public int vstate;
    public int is_recommend;
}
