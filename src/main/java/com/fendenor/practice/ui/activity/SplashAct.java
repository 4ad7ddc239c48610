/*
 * Launch screen that, after one second, opens either the ad screen with a cached ad bean or the
 * main screen, each in a fresh task. At start it also asks the server for startup data when the
 * device is connected, and caches the response for showAdInfo to read. Every navigation timer runs
 * on its own thread and goes through claimNavigation, so however many are scheduled, only the
 * first one starts a screen.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.BanerBean;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.RxNetTool;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @描述 启动页
 */
public class SplashAct extends BaseActivity {

    private BanerBean bean;

    /**
     * Set once by claimNavigation and read only under this activity's monitor.
     */
    private boolean navigated;

    /**
     * No content view is set here.
     */
    @Override
    protected void setLayoutId() {

    }

    @Override
    protected void initData() {
        SPUtils.addVersionState(true);
        AsyncCheckInfo();
        // showAdInfo runs right after the request starts and reads the cache at that moment, so ad
        // data saved by this request is used only if it arrives first, and otherwise at a later
        // launch.
        showAdInfo();
    }


    private void AsyncCheckInfo() {
        checkInfo();
    }

    /**
     * 有网络时加载启动数据
     * @return 执行状态
     */
    public String checkInfo() {
        // The returned text only reports the branch; the request starts only when a connection is
        // reported.
        if (RxNetTool.isConnected(this)) {
            loadData();
            return "Begin to load info.";
        } else {
            return "Stop to load info";
        }
    }

    /**
     * synchronized makes the check-and-set atomic across timer threads: if the showAdInfo timer
     * and the onLoadError timer both fire near 1000 ms, only the first caller gets true.
     */
    private synchronized boolean claimNavigation() {
        if (navigated) {
            return false;
        }
        navigated = true;
        return true;
    }

    private void showAdInfo() {
        // Any non-empty cached string is parsed into the ad bean; an empty cache leads straight to
        // the main screen.
        if (SPUtils.getAddvertising().length() > 0) {
            bean = FastJsonUtils.getResult(SPUtils.getAddvertising(), BanerBean.class);
            //  延迟1s后执行的动作
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!claimNavigation()) return;
                    Intent intent = new Intent(SplashAct.this,AdvertisingAct.class);
                    intent.putExtra("bean",bean);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }, 1000);
        } else {
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    if (!claimNavigation()) return;
                    Intent intent = new Intent(SplashAct.this, com.fendenor.practice.ui.activity.MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }, 1000);
        }
    }

    private void loadData() {
        new XUtils.Builder().addUrl("index/index/app_start_up")
                .build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {

            }

            @Override
            protected void onLoadSuccess(String code, String data) {
                // Only the raw data string is saved; showAdInfo parses it when it next reads the
                // cache.
                SPUtils.addAddvertising(data);
            }

            @Override
            protected void onLoadError(String message) {
                // On error a second navigation to main is scheduled besides the one from
                // showAdInfo; only the first one to run starts a screen.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (!claimNavigation()) return;
                        Intent intent = new Intent(SplashAct.this, com.fendenor.practice.ui.activity.MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }, 1000);
            }

            @Override
            protected void onFaild(String code, String message) {
                // A server-reported failure schedules the same main-screen fallback as a load
                // error.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (!claimNavigation()) return;
                        Intent intent = new Intent(SplashAct.this, com.fendenor.practice.ui.activity.MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }, 1000);
            }

            @Override
            protected void onLoadFinished() {

            }
        });
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }
}
