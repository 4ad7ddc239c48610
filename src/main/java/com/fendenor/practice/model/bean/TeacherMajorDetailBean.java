/*
 * Holds a teacher's name and portrait together with a list of the majors taught, where each
 * MajorBean entry carries its own ids, names and a selected flag. Callers reach the entries
 * through getMajor, which returns the list itself, so a change to an entry is seen by every holder
 * of that list. The list is null until set.
 */
package com.fendenor.practice.model.bean;

import java.util.List;

/**
 * A teacher with the majors (and classes) taught.
 */
public class TeacherMajorDetailBean {

    private String name;
    private String portrait;
    /**
     * Null until setMajor is called; an empty list and a missing one are different cases.
     */
    private List<MajorBean> major;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public List<MajorBean> getMajor() {
        return major;
    }

    public void setMajor(List<MajorBean> major) {
        this.major = major;
    }

    /**
     * One major as taught by this teacher, with three ids: major_id, major_t_id and
     * major_class_id.
     */
    public static class MajorBean {

        private String major_id;
        /**
         * Kept apart from major_id; this class does not relate one to the other.
         */
        private String major_t_id;
        /**
         * major_class_id and major_class_name describe the class within this major.
         */
        private String major_class_id;
        private String name;
        private String major_class_name;
        /**
         * Local choice flag, false until set; toggling it changes that entry inside the list
         * returned by getMajor.
         */
        private boolean selected;

        public String getMajor_id() {
            return major_id;
        }

        public void setMajor_id(String major_id) {
            this.major_id = major_id;
        }

        public String getMajor_t_id() {
            return major_t_id;
        }

        public void setMajor_t_id(String major_t_id) {
            this.major_t_id = major_t_id;
        }

        public String getMajor_class_id() {
            return major_class_id;
        }

        public void setMajor_class_id(String major_class_id) {
            this.major_class_id = major_class_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMajor_class_name() {
            return major_class_name;
        }

        public void setMajor_class_name(String major_class_name) {
            this.major_class_name = major_class_name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
