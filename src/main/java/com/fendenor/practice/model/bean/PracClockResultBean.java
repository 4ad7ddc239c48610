/*
 * Holds a today_clockin_info summary together with the music_lists of accompaniment items.
 */
package com.fendenor.practice.model.bean;

import java.util.List;

public class PracClockResultBean {

    public TodayClockInfo today_clockin_info;
    public List<AccomItemBean> music_lists;

    /**
     * Both inner classes are non-static and need an enclosing instance; nums is the only int
     * field, the rest are Strings.
     */
    public class TodayClockInfo {

        public String id;
        public String uid;
        public int nums;
        public String today_time;
    }

    public class AccomItemBean {
        public String id;
        public String mid;
        public String music_id;
        public String music_url;
        public String music_show_id;
        public String title;
        public String name;
    }
}
