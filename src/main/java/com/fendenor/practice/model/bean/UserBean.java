/*
 * Bindable holder for user profile values, each kept in its own ObservableField<String> so that
 * data-binding layouts refresh when a value is set. The fields are final, so the holders
 * themselves are never replaced; code changes values through set and reads them through get. Every
 * value is carried as text, including flag-like ones such as is_v and is_multiple.
 */
package com.fendenor.practice.model.bean;

import android.databinding.ObservableField;

/**
 * 原始数据
 */
public class UserBean {
    /**
     * Each holder starts out holding null, so bound views see null until a value is set.
     */
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> token = new ObservableField<>();
    public final ObservableField<String> uid = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> portrait = new ObservableField<>();
    public final ObservableField<String> sex = new ObservableField<>();
    public final ObservableField<String> identity = new ObservableField<>();
    public final ObservableField<String> is_v = new ObservableField<>();
    public final ObservableField<String> grade = new ObservableField<>();
    public final ObservableField<String> is_multiple = new ObservableField<>();
    public final ObservableField<String> pk = new ObservableField<>();
    public final ObservableField<String> video = new ObservableField<>();
    public final ObservableField<String> majorName = new ObservableField<>();
    public final ObservableField<String> className = new ObservableField<>();
    public final ObservableField<String> childName = new ObservableField<>();
    public final ObservableField<String> teacherName = new ObservableField<>();
    public final ObservableField<String> profile = new ObservableField<>();
    public final ObservableField<String> brasd = new ObservableField<>();
}
