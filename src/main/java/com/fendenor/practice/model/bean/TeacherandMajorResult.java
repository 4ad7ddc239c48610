/*
 * Wraps the list of followed teachers, held as TeacherAndMajorBean items.
 */
package com.fendenor.practice.model.bean;

import java.util.List;

public class TeacherandMajorResult {
    public List<TeacherAndMajorBean> follow_teacher_lists;
}
