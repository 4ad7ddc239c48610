/*
 * Flat record for one teacher in a search result: name, portrait, class, major, follow state and
 * counters.
 */
package com.fendenor.practice.model.bean;

/**
 * 老师搜索
 */
public class TeacherBeanInStuSearch {
    public String uid;
    public String name; //老师姓名
    public String portrait;
    public String identity;
    public String class_name;
    public String major_name;
    public int is_follow;    //0表示不关注，1表示关注
    public int popularity;
    public int total;//关注数

}
