/*
 * Holds one experience change: its reason text, the amount and the time it was added, all as
 * received Strings.
 */
package com.fendenor.practice.model.bean;

/**
 * An experience (growth value) record.
 */
public class GrowUpBean {

    private String content;
    /**
     * Amount kept as text, so any arithmetic on it needs a numeric parse first.
     */
    private String experience;
    /**
     * Time kept as an unparsed String.
     */
    private String add_time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
