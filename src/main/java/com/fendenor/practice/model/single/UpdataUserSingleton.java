/*
 * One shared instance. Its static String constants give key names, such as uid, major_id and
 * other_uid, that callers can use with the agument map. Three ObservableFields hold the major,
 * teacher and child display names. Because agument is an ObservableArrayMap, bound listeners are
 * notified when entries change.
 */
package com.fendenor.practice.model.single;

import android.databinding.ObservableArrayMap;
import android.databinding.ObservableField;
import android.databinding.ObservableMap;

public enum UpdataUserSingleton {
    instance;
    public static final String uid = "uid";
    public static final String latitude = "latitude";
    public static final String longitude = "longitude";
    public static final String name = "name";
    public static final String identity = "identity";
    public static final String portrait = "portrait";
    public static final String sex = "sex";
    public static final String profile = "profile";
    public static final String location = "location";
    public static final String major_id = "major_id";
    public static final String major_t_id = "major_t_id";
    public static final String city = "city";
    public static final String phone = "phone";
    public static final String brasd = "brasd";

    public static final String other_uid = "other_uid";


    /**
     * Values are typed Object, so a reader must cast to whatever type the writer stored under that
     * key.
     */
    public final ObservableMap<String, Object> agument = new ObservableArrayMap<>();
    public final ObservableField<String> majorName = new ObservableField<>();
    public final ObservableField<String> teacherName = new ObservableField<>();
    public final ObservableField<String> childName = new ObservableField<>();

}
