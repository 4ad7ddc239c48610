package com.fendenor.practice.model.bean;

/**
 * One sign-in day; week runs from 1 (first day) to 7.
 */
public class DaySignBean {

    /**
     * Runs from 1 to 7; 0 means never set, since int defaults to zero.
     */
    private int week;

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
