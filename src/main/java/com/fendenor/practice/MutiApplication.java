package com.fendenor.practice;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.fendenor.practice.model.bean.UserContentBean;
import com.qw.soul.permission.SoulPermission;
import com.vondear.rxtool.RxTool;

import org.xutils.x;

import cn.jpush.android.api.JPushInterface;

public class MutiApplication extends Application {
    /** The signed-in user's profile, cached by the main screen and read by the settings and mine screens. */
    public static UserContentBean userBean;

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        Utils.init(this);
        RxTool.init(this);
        SoulPermission.init(this);
        ARouter.init(this);
        JPushInterface.init(this);
    }
}
