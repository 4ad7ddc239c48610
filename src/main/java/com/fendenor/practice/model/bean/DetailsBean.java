/*
 * Observable detail record exposed to data binding through @Bindable getters. Each setter stores
 * its value first and only then calls notifyPropertyChanged with its own id, so observers that
 * re-read the getter already see the new value. Every setter on the outer bean passes a different
 * id, and a bound view refreshes only for the id it listens to. The nested Teacher_comment is a
 * separate observable object held by reference, with its own listeners.
 */
package com.fendenor.practice.model.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

// notifyPropertyChanged takes the generated data binding property ids
public class DetailsBean extends BaseObservable {

    private String video_show_id;
    private String user_portrait;
    private String uid;
    private String share_url;
    private String video_id;

    /**
     * Read through isAd, the boolean getter form that data binding accepts for a property named
     * ad.
     */
    private boolean ad;//是否是广告

    @Bindable
    public boolean isAd() {
        return ad;
    }

    /**
     * The id passed here tells bound views which getter to re-read; if it stops matching the
     * generated id for isAd, views keep showing the old flag.
     */
    public void setAd(boolean ad) {
        this.ad = ad;
        notifyPropertyChanged(1);
    }

    @Bindable
    public String getVideo_id() {
        return video_id;
    }

    /**
     * Same pattern as setAd: assign, then notify with this property's id.
     */
    public void setVideo_id(String video_id) {
        this.video_id = video_id;
        notifyPropertyChanged(60);
    }

    @Bindable
    public String getVideo_show_id() {
        return video_show_id;
    }

    public void setVideo_show_id(String video_show_id) {
        this.video_show_id = video_show_id;
        notifyPropertyChanged(62);
    }

    @Bindable
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
        notifyPropertyChanged(55);
    }

    @Bindable
    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
        notifyPropertyChanged(46);
    }

    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(52);
    }

    @Bindable
    public int getState() {
        return state;
    }

    /**
     * Any int is stored as given; nothing here limits it to the two values named on the field.
     */
    public void setState(int state) {
        this.state = state;
        notifyPropertyChanged(47);
    }

    private String text;
    private int state;//评论状态 1有评，0无评

    @Bindable
    public int getOpen() {
        return open;
    }

    //    添加人是否公开 1公开
    private int open;

    /**
     * Stored unchecked like state; the value is compared by callers, not here.
     */
    public void setOpen(int open) {
        this.open = open;
        notifyPropertyChanged(27);
    }

    @Bindable
    public int getIs_like() {
        return is_like;
    }

    /**
     * is_like is an int flag, while the like field beside it is kept as a String.
     */
    public void setIs_like(int is_like) {
        this.is_like = is_like;
        notifyPropertyChanged(14);
    }

    private int is_like;

    public void setCover(String cover) {
        this.cover = cover;
        notifyPropertyChanged(9);
    }

    @Bindable
    public String getCover() {
        return cover;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
        notifyPropertyChanged(61);
    }

    @Bindable
    public String getVideo_name() {
        return video_name;
    }


    private String video_name;
    private String cover;

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
        notifyPropertyChanged(2);
    }

    @Bindable
    public String getAdd_time() {
        return add_time;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
        notifyPropertyChanged(5);
    }

    @Bindable
    public String getClass_name() {
        return class_name;
    }

    /**
     * like is a String, so arithmetic on it, such as adding one after a tap, needs parsing and
     * formatting back.
     */
    public void setLike(String like) {
        this.like = like;
        notifyPropertyChanged(19);
    }

    @Bindable
    public String getLike() {
        return like;
    }

    public void setUser_portrait(String user_portrait) {
        this.user_portrait = user_portrait;
        notifyPropertyChanged(36);
    }

    @Bindable
    public String getUser_portrait() {
        return user_portrait;
    }

    public void setPlay(String play) {
        this.play = play;
        notifyPropertyChanged(34);
    }

    @Bindable
    public String getPlay() {
        return play;
    }

    /**
     * Store first, then notify, so a view reloading from getPath sees the new value.
     */
    public void setPath(String path) {
        this.path = path;

        notifyPropertyChanged(29);
    }

    @Bindable
    public String getPath() {
        return path;
    }

    /**
     * Kept as an int, unlike most other values on this bean, which are Strings.
     */
    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
        notifyPropertyChanged(16);
    }

    @Bindable
    public int getIs_recommend() {
        return is_recommend;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
        notifyPropertyChanged(22);
    }

    @Bindable
    public String getMajor_name() {
        return major_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
        notifyPropertyChanged(57);
    }

    @Bindable
    public String getUser_name() {
        return user_name;
    }

    private String add_time;
    private String class_name;
    private String like;
    private String path;
    private String major_name;
    private String user_name;
    private String play;
    private int is_recommend;
    @Bindable
    public String getText() {
        return text;
    }

    public void setTeacher_comment(Teacher_comment teacher_comment) {
        this.teacher_comment = teacher_comment;
    }

    public Teacher_comment getTeacher_comment() {
        return teacher_comment;
    }

    private Teacher_comment teacher_comment;




    /**
     * Static nested class, so it can be created without a DetailsBean; its listeners are separate
     * from those of the outer bean.
     */
    public static class Teacher_comment extends BaseObservable {
        /**
         * Of the four setters here, this one alone stores its value without a change notification,
         * so views show the new portrait only when they next evaluate the binding.
         */
        public void setTeacher_portrait(String teacher_portrait) {
            this.teacher_portrait = teacher_portrait;

        }

        @Bindable
        public String getTeacher_portrait() {
            return teacher_portrait;
        }

        private String teacher_portrait;

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
            // Notifies with this property's id after the assignment, like the outer bean's
            // setters.
            notifyPropertyChanged(49);
        }

        @Bindable
        public String getTeacher_name() {
            return teacher_name;
        }

        public void setComment_time(String comment_time) {
            this.comment_time = comment_time;
            notifyPropertyChanged(7);
        }

        @Bindable
        public String getComment_time() {
            return comment_time;
        }

        public void setComment(String comment) {
            this.comment = comment;
            notifyPropertyChanged(6);
        }

        @Bindable
        public String getComment() {
            return comment;
        }

        public void setTeacher_uid(String teacher_uid) {
            this.teacher_uid = teacher_uid;
            notifyPropertyChanged(51);
        }

        @Bindable
        public String getTeacher_uid() {
            return teacher_uid;
        }


        private String teacher_uid;

        private String teacher_name;
        private String comment_time;
        private String comment;
    }
}
