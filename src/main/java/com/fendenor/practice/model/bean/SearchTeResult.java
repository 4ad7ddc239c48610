/*
 * Also one data list of TeacherBeanInStuSearch, the same shape as SbSearchTe.
 */
package com.fendenor.practice.model.bean;

import java.util.List;

public class SearchTeResult {

    public List<TeacherBeanInStuSearch> data;
}
