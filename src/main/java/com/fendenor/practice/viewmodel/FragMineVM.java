/*
 * Turns actions on the "mine" page into activity launches. Each launch passes the viewed user's id
 * under "uid" or "look_uid". The mine flag is copied onto the like and user-info screens so they
 * can tell whose profile it is. Changing the avatar is not done here; it is handed to an
 * OnUpdateListener the view has to register first.
 */
package com.fendenor.practice.viewmodel;

import android.app.Activity;
import android.content.Intent;

import com.fendenor.practice.base.BaseVM;
import com.fendenor.practice.ui.activity.LikeAct;
import com.fendenor.practice.ui.activity.MessageAct;
import com.fendenor.practice.ui.activity.SettingAct;
import com.fendenor.practice.ui.activity.UserInfoAct;

/**
 * 我的界面的vm
 */
public class FragMineVM extends BaseVM {
    private OnUpdateListener listener;
    /**
     * Defaults to false until setMine is called, and is read at launch time by like and info.
     */
    private boolean mine = false;

    public FragMineVM(Activity context) {
        super(context);

    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public void setOnUpdateListener(OnUpdateListener listener) {
        this.listener = listener;
    }



    public void message(String uid) {
        Intent intent = new Intent(mActivity, MessageAct.class);
        intent.putExtra("uid",uid);
        mActivity.startActivity(intent);
    }

    public void setting() {
        // Goes through the base class helper with no extras, unlike the other navigation methods.
        goActivity(SettingAct.class);
    }

    public void like(String uid) {
        Intent intent = new Intent(mActivity, LikeAct.class);
        // type is fixed to 1 for this entry point into LikeAct.
        intent.putExtra("type", 1);
        intent.putExtra("look_uid",uid);
        intent.putExtra("mine",mine);
        mActivity.startActivity(intent);
    }

    public void info(String uid) {
        Intent intent = new Intent(mActivity, UserInfoAct.class);
        intent.putExtra("look_uid",uid);
        intent.putExtra("mine",mine);
        mActivity.startActivity(intent);
    }

    /**
     * 修改头像
     */
    public void bigImage(String uid) {
        // The uid argument is ignored. The call throws NullPointerException if setOnUpdateListener
        // was never called.
        listener.changeAvatar();

    }

    public interface OnUpdateListener {
        void changeAvatar();
    }
}
