/*
 * Carries one page of paginated results for a child's videos: the paging counters plus that page's
 * video list.
 */
package com.fendenor.practice.model.bean;

import java.util.List;

/**
 * One page of a child's videos.
 */
public class ChildVideoPageBean {

    private int current_page;
    /**
     * Paging values are stored as received; nothing here keeps current_page within 1 to last_page
     * or checks total against the size of data.
     */
    private int last_page;
    private int per_page;
    private int total;
    /**
     * Null until set. With total 23 and per_page 10, last_page is 3 and that page holds only 3
     * items.
     */
    private List<ChildVideoBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ChildVideoBean> getData() {
        return data;
    }

    public void setData(List<ChildVideoBean> data) {
        this.data = data;
    }
}
