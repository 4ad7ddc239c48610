/*
 * Carries one page of comments: four page counters plus a data list of CommentBean entries.
 */
package com.fendenor.practice.model.bean;

import java.util.List;

public class CommentListResult {

    public int current_page;
    public int last_page;
    public int per_page;
    public int total;
    public List<CommentBean> data;

    /**
     * Non-static inner class, so new needs an enclosing CommentListResult. The counters and flags
     * (type, reply_nums, like, is_like) are ints, while ids and times such as comment_uid, c_uid
     * and add_time stay Strings.
     */
    public class CommentBean {

        public String name;
        public String comment_uid;
        public String portrait;
        public int type;
        public String longtime;
        public String content;
        public String add_time;
        public String c_id;
        public String c_name;
        public String c_uid;
        public String voice;
        public int reply_nums;
        public int like;
        public int is_like;
        public String identity;
    }
}
