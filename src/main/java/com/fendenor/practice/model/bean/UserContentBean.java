/*
 * Holds a user's profile and counters for data-bound layouts. Every private field has a @Bindable
 * getter and a setter that stores the value and then calls notifyPropertyChanged with the matching
 * BR id, so bound views refresh when a setter runs. The public fields skip this and are read or
 * written directly, as LoginAct does with portrait. Every value except is_follow is a String, so
 * flags and numbers arrive as text and must be compared as text, as LoginAct does with identity
 * "1".
 */
package com.fendenor.practice.model.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.fendenor.practice.BR;

/**
 * A user's profile and counters (index/user/user_content). Bound by act_personal and act_user_info;
 * the public fields are not observed. location "1" = location shown; is_v "1" = verified.
 */
public class UserContentBean extends BaseObservable {

    /**
     * Assigning one of these raises no change event, so a layout showing it changes only when the
     * whole binding is evaluated again, for example after a new bean is set.
     */
    public String portrait;
    public String company;
    public String magor_class;
    public String popularity;
    public String today_work_longtime;
    public String today_money;
    public String all_work_time;
    public String all_money;
    public String point;
    public String point_nofollow;
    public String follow_each_nums;
    public String follow_me_nums;
    public String follow_teacher_nums;
    public String follow_stu_nums;
    public String my_favorite_nums;
    /**
     * This is the only int field, and it is 0 when not set.
     */
    public int is_follow;

    private String uid;
    private String token;
    private String phone;
    private String name;
    private String sex;
    private String brasd;
    private String profile;
    private String identity;
    private String is_v;
    private String is_multiple;
    private String grade;
    private String pk;
    private String video;
    private String user_honor;
    private String city;
    private String location;
    /**
     * Longitude and latitude are text here, while LocationEvent carries them as Double, so moving
     * a location between the two needs a conversion in each direction.
     */
    private String longitude;
    private String latitude;

    @Bindable
    public String getUid() {
        return uid;
    }

    /**
     * The field is stored before notifying, because listeners read the new value back through the
     * getter during the notification.
     */
    public void setUid(String uid) {
        this.uid = uid;
        notifyPropertyChanged(BR.uid);
    }

    @Bindable
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        notifyPropertyChanged(BR.token);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
        notifyPropertyChanged(BR.sex);
    }

    @Bindable
    public String getBrasd() {
        return brasd;
    }

    public void setBrasd(String brasd) {
        this.brasd = brasd;
        notifyPropertyChanged(BR.brasd);
    }

    @Bindable
    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
        notifyPropertyChanged(BR.profile);
    }

    @Bindable
    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
        notifyPropertyChanged(BR.identity);
    }

    @Bindable
    public String getIs_v() {
        return is_v;
    }

    /**
     * LoginAct hands this String unchanged to SPUtils.setIsV, so any check on it is a text
     * comparison.
     */
    public void setIs_v(String is_v) {
        this.is_v = is_v;
        notifyPropertyChanged(BR.is_v);
    }

    @Bindable
    public String getIs_multiple() {
        return is_multiple;
    }

    public void setIs_multiple(String is_multiple) {
        this.is_multiple = is_multiple;
        notifyPropertyChanged(BR.is_multiple);
    }

    @Bindable
    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
        notifyPropertyChanged(BR.grade);
    }

    @Bindable
    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
        notifyPropertyChanged(BR.pk);
    }

    @Bindable
    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
        notifyPropertyChanged(BR.video);
    }

    @Bindable
    public String getUser_honor() {
        return user_honor;
    }

    public void setUser_honor(String user_honor) {
        this.user_honor = user_honor;
        notifyPropertyChanged(BR.user_honor);
    }

    @Bindable
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        notifyPropertyChanged(BR.city);
    }

    @Bindable
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
        notifyPropertyChanged(BR.location);
    }

    @Bindable
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
        notifyPropertyChanged(BR.longitude);
    }

    @Bindable
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
        notifyPropertyChanged(BR.latitude);
    }
}
