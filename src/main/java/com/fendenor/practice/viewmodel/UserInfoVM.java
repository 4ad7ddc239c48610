/*
 * Forwards the sex, birthday and save actions of a user-info screen to an OnUpdateViewListener,
 * which does the actual work; the listener must be set before any of them is called.
 */
package com.fendenor.practice.viewmodel;

import android.app.Activity;

import com.fendenor.practice.base.BaseVM;

public class UserInfoVM extends BaseVM {
    private OnUpdateViewListener listener;

    public void setOnUpdateViewListener(OnUpdateViewListener listener) {
        this.listener = listener;
    }

    public UserInfoVM(Activity activity) {
        super(activity);
    }

    public interface OnUpdateViewListener {
        void setSex();

        void setBirthday();

        void save();
    }

    public void setSex() {
        listener.setSex();
    }

    public void setBirthday() {
        listener.setBirthday();
    }

    public void save() {
        listener.save();
    }
}
