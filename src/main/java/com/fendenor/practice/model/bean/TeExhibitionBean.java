/*
 * Holds one page of teacher-showcase video works: the paging counters plus the VideoWorkBean items
 * for that page.
 */
package com.fendenor.practice.model.bean;

import java.util.List;

/**
 * 老师展示页面
 */
public class TeExhibitionBean {

    public int current_page;
    public int last_page;
    public int total;
    public int per_page;
    public List<VideoWorkBean> data;

}
