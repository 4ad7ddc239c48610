package com.fendenor.practice;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.fendenor.practice.model.bean.UserContentBean;
import com.fendenor.practice.utils.SPUtils;
import com.qw.soul.permission.SoulPermission;
import com.vondear.rxtool.RxTool;

import org.xutils.x;

import java.lang.reflect.Method;

import cn.jpush.android.api.JPushInterface;

/**
 * Initialises the libraries once per process. The order matters: the routes must be registered
 * before ARouter.init.
 */
public class MutiApplication extends Application {
    /** The signed-in user's profile, cached by the main screen and read by the settings and mine screens. */
    public static UserContentBean userBean;

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        SPUtils.init(this, "sp");
        Utils.init(this);
        RxTool.init(this);
        SoulPermission.init(this);
        // Must run before ARouter.init, which reads the registered roots while it initialises.
        registerRoutes();
        ARouter.init(this);
        JPushInterface.init(this);
    }

    /**
     * Registers the generated route roots before ARouter.init, as ARouter's auto-register build plugin does: with no
     * dex files to scan, init alone finds no routes, no autowired service and no interceptor service.
     */
    private static void registerRoutes() {
        try {
            // register is not public in LogisticsCenter, so it is reached by reflection; if the
            // method is renamed, startup fails here.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String root : new String[]{"com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
                    "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
                    "com.alibaba.android.arouter.routes.ARouter$$Root$$app"}) {
                register.invoke(null, root);
            }
        } catch (ReflectiveOperationException e) {
            // Startup stops with this exception, because navigation cannot work without the
            // routes.
            throw new IllegalStateException(e);
        }
    }
}
