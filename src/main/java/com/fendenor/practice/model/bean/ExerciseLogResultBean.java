/*
 * Carries one page of log entries: four page counters plus a data list of ExerciseListLogBean.
 */
package com.fendenor.practice.model.bean;

import java.util.List;

public class ExerciseLogResultBean {

    public int current_page;
    public int last_page;
    public int per_page;
    public int total;
    public List<ExerciseListLogBean> data;

    /**
     * Non-static inner class, so new needs an enclosing instance; year, month and week are Strings
     * and days is an int.
     */
    public class ExerciseListLogBean {

        public String win;
        public String qrcode;
        public String year;
        public String month;
        public String week;
        public int days;
        public String total_time;
        public String bgurl;
        public String bgdesc;
    }
}
