/*
 * One request message with its kind, text, time, request id and read state.
 */
package com.fendenor.practice.model.bean;

/**
 * A study or relation request message. state "0" = unread; nexus_id is the request id.
 */
public class RequestListBean {

    /**
     * Stored as received, with no range check.
     */
    private int type;
    private String content;
    private String add_time;
    /**
     * nexus_id is an int while state is a String, so each needs its own kind of comparison.
     */
    private int nexus_id;
    /**
     * Null until set; comparing with "0".equals(state) avoids a NullPointerException.
     */
    private String state;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getNexus_id() {
        return nexus_id;
    }

    public void setNexus_id(int nexus_id) {
        this.nexus_id = nexus_id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
