/*
 * Wraps a single data list of TeacherBeanInStuSearch entries, null until filled.
 */
package com.fendenor.practice.model.bean;

import java.util.List;

public class SbSearchSt {

    public List<TeacherBeanInStuSearch> data;
}
