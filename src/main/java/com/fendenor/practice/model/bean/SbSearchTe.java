/*
 * Same shape as SbSearchSt: one data list of TeacherBeanInStuSearch.
 */
package com.fendenor.practice.model.bean;

import java.util.List;

public class SbSearchTe {

    public List<TeacherBeanInStuSearch> data;
}
