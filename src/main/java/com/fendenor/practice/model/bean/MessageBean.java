/*
 * Holds one message; display, c_type and is_read are int codes, and every other field is a String.
 */
package com.fendenor.practice.model.bean;

public class MessageBean {
    public String id;
    public String uid;
    public String icon;
    public String title;
    public String content;
    public String add_time;
    public int display;
    public int c_type;
    public String o_uid;
    public String video_id;
    public String video_uid;
    public String next;
    public int is_read;

}
