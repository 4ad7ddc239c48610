/*
 * Holds one PK record that pairs two sides field by field: unprefixed fields describe one video
 * and its owner, pk_-prefixed fields the other side. Shared fields such as status, end_time,
 * win_uid and share_url follow. Accessors only get and set; no method derives or checks a value,
 * so callers compare sides and convert types themselves.
 */
package com.fendenor.practice.model.bean;

public class PKDetailBean {

    /**
     * An int here, while PkActivityBean keeps pk_id as a String; passing an id between the two
     * needs String.valueOf or Integer.parseInt.
     */
    private int pk_id;
    private String video_id;
    private String video_name;
    private String cover;
    private String major_name;
    private String major_class_name;
    /**
     * uid is an int, but pk_uid and win_uid are Strings; checking whether this side won means
     * comparing String.valueOf(uid) with win_uid, since an int cannot be compared to a String
     * directly.
     */
    private int uid;
    private String portrait;
    private String name;
    /**
     * Both like counts are ints, so the gap between sides is a plain subtraction, for example like
     * 12 and pk_like 9 give 3.
     */
    private int like;
    /**
     * grade and pk_grade are ints on both sides, so they compare directly.
     */
    private int grade;
    /**
     * Flag-style ints, mirrored by pk_is_multiple and pk_is_protect; any int is kept as stored.
     */
    private int is_multiple;
    private int is_protect;
    /**
     * prop and pk_prop are Strings, kept apart from the int flags.
     */
    private String prop;
    /**
     * An int, unlike pk_uid and win_uid, which are Strings.
     */
    private int like_uid;
    private String pk_video_id;
    private String pk_video_name;
    private String pk_major_name;
    private String pk_major_class_name;
    private String pk_uid;
    private String pk_portrait;
    private String pk_name;
    private int pk_like;
    private String pk_cover;
    private int pk_grade;
    private int pk_is_multiple;
    private int pk_is_protect;
    private String pk_prop;
    /**
     * Kept as a String, so checks against a status code must use equals rather than ==.
     */
    private String status;
    /**
     * An int here, whereas PkListBean and PkActivityBean keep end_time as a String; copying values
     * between these beans needs parsing.
     */
    private int end_time;
    /**
     * A String with no link to uid or pk_uid in this class; the setter accepts any value.
     */
    private String win_uid;
    /**
     * Int flag; zero until set.
     */
    private int is_medal;
    /**
     * Plain String, returned exactly as stored.
     */
    private String share_url;

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getPk_id() {
        return pk_id;
    }

    public void setPk_id(int pk_id) {
        this.pk_id = pk_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public String getMajor_class_name() {
        return major_class_name;
    }

    public void setMajor_class_name(String major_class_name) {
        this.major_class_name = major_class_name;
    }

    public int getUid() {
        return uid;
    }

    /**
     * Takes an int, while setPk_uid takes a String, so both sides' ids cannot go through one code
     * path without conversion.
     */
    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getIs_multiple() {
        return is_multiple;
    }

    public void setIs_multiple(int is_multiple) {
        this.is_multiple = is_multiple;
    }

    public int getIs_protect() {
        return is_protect;
    }

    public void setIs_protect(int is_protect) {
        this.is_protect = is_protect;
    }

    public String getPk_video_id() {
        return pk_video_id;
    }

    public void setPk_video_id(String pk_video_id) {
        this.pk_video_id = pk_video_id;
    }

    public String getPk_video_name() {
        return pk_video_name;
    }

    public void setPk_video_name(String pk_video_name) {
        this.pk_video_name = pk_video_name;
    }

    public String getPk_major_name() {
        return pk_major_name;
    }

    public void setPk_major_name(String pk_major_name) {
        this.pk_major_name = pk_major_name;
    }

    public String getPk_major_class_name() {
        return pk_major_class_name;
    }

    public void setPk_major_class_name(String pk_major_class_name) {
        this.pk_major_class_name = pk_major_class_name;
    }

    public String getPk_uid() {
        return pk_uid;
    }

    /**
     * Accepts any String, null included; there is no check against uid.
     */
    public void setPk_uid(String pk_uid) {
        this.pk_uid = pk_uid;
    }

    public String getPk_portrait() {
        return pk_portrait;
    }

    public void setPk_portrait(String pk_portrait) {
        this.pk_portrait = pk_portrait;
    }

    public String getPk_name() {
        return pk_name;
    }

    public void setPk_name(String pk_name) {
        this.pk_name = pk_name;
    }

    public int getPk_like() {
        return pk_like;
    }

    public void setPk_like(int pk_like) {
        this.pk_like = pk_like;
    }

    public String getPk_cover() {
        return pk_cover;
    }

    public void setPk_cover(String pk_cover) {
        this.pk_cover = pk_cover;
    }

    public int getPk_grade() {
        return pk_grade;
    }

    public void setPk_grade(int pk_grade) {
        this.pk_grade = pk_grade;
    }

    public int getPk_is_multiple() {
        return pk_is_multiple;
    }

    public void setPk_is_multiple(int pk_is_multiple) {
        this.pk_is_multiple = pk_is_multiple;
    }

    public int getPk_is_protect() {
        return pk_is_protect;
    }

    public void setPk_is_protect(int pk_is_protect) {
        this.pk_is_protect = pk_is_protect;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getEnd_time() {
        return end_time;
    }

    /**
     * Stores any int without range checks; zero or negative values are kept as given.
     */
    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public String getWin_uid() {
        return win_uid;
    }

    /**
     * No check that the value equals either side's id.
     */
    public void setWin_uid(String win_uid) {
        this.win_uid = win_uid;
    }

    public int getIs_medal() {
        return is_medal;
    }

    public void setIs_medal(int is_medal) {
        this.is_medal = is_medal;
    }

    public String getProp() {
        return prop;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public String getPk_prop() {
        return pk_prop;
    }

    public void setPk_prop(String pk_prop) {
        this.pk_prop = pk_prop;
    }

    public int getLike_uid() {
        return like_uid;
    }

    /**
     * Takes an int, unlike the other uid-like setters for pk_uid and win_uid.
     */
    public void setLike_uid(int like_uid) {
        this.like_uid = like_uid;
    }
}
