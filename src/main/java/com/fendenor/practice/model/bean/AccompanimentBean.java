/*
 * Carries one page of accompaniment items: four page counters plus the data list of AccomListBean.
 */
package com.fendenor.practice.model.bean;

import java.util.List;

public class AccompanimentBean {

    public int current_page;
    public int last_page;
    public int per_page;
    public int total;
    public List<AccomListBean> data;

    /**
     * Non-static inner class, so creating one with new needs an enclosing AccompanimentBean
     * instance.
     */
    public class AccomListBean {

        public String music_id;
        public String user_name;
        public String title;
        public int u_status;
    }
}
