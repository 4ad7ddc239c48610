/*
 * Carries one page of banzou items: four page counters plus the data list of BanzouBean.
 */
package com.fendenor.practice.model.bean;

import java.util.List;

public class BanzouListResult {

    public int current_page;
    public int last_page;
    public int per_page;
    public int total;
    public List<BanzouBean> data;

    /**
     * Non-static inner class, so creating one with new needs an enclosing BanzouListResult;
     * longtime stays a String.
     */
    public class BanzouBean {

        public String music_id;
        public String user_name;
        public String title;
        public String longtime;
    }
}
