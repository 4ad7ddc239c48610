/*
 * Holds one page of teacher search results. Here per_page is a String, while the other paging
 * counters are ints.
 */
package com.fendenor.practice.model.bean;

import java.util.List;

/**
 * 老师搜索
 */
public class TeacherBeanInSearchResult {
    public int current_page;
    public int last_page;
    public int total;
    public String per_page;
    public List<TeacherBeanInStuSearch> data;
}
