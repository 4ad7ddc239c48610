/*
 * Payload for video playback. video_lists holds VideoItemBean entries, each with the video's cover
 * and url, its author, mark and time, plus int flags for follow, like and recommend state.
 */
package com.fendenor.practice.model.bean;

import java.util.List;

/**
 * 视频播放
 */
public class VideoPlayerBean {

    public List<VideoItemBean> video_lists;


    /**
     * Non-static inner class, so each item belongs to an enclosing VideoPlayerBean instance.
     */
    public class VideoItemBean {
        public String video_id;
        public String video_name;
        public String cover;
        public String video_url;
        public String stu_uid;
        public String stu_name;
        public String portrait;
        public String mark;
        public String add_time;
        public int is_follow;
        public String mid;
        public int is_like;
        public int is_recommend;
        public String video_show_id;

    }
}
