/*
 * Base for the app's activities: onCreate runs a fixed setup of subclass hooks, view binding,
 * activity-stack registration, status-bar styling and data loading, and onDestroy undoes the
 * binding and the stack entry. Each activity makes itself the shared token listener of both JSON
 * callback types when created and again when resumed, so session replies reach the screen in
 * front. Both handlers clear the stored login flag; onChanged posts an event selecting index 0,
 * while onLogin asks through a reusable dialog whether to open the login screen. Subclasses also
 * get progress dialogs, color and drawable lookup and a fade-in helper.
 */
package com.fendenor.practice.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.fendenor.practice.R;
import com.fendenor.practice.model.event.MainFragEvent;
import com.fendenor.practice.ui.activity.LoginAct;
import com.fendenor.practice.ui.dialog.CommentDialog;
import com.fendenor.practice.ui.dialog.LoadingDialog;
import com.fendenor.practice.ui.view.MultipleStatusView;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.view.RxToast;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements OnJsonCallback.OnTokenChangeListner {
    /**
     * Static, so all activities share one value; each onCreate overwrites it with that activity's
     * simple class name.
     */
    protected static String TAG;
    protected Context mContext;
    protected MultipleStatusView mLayoutStatusView = null;
    protected LoadingDialog loadingDialog;
    protected CommentDialog dialog;
    protected ImmersionBar immersionBar;
    protected Unbinder unbinder;

    /**
     * 设置layout
     */
    protected abstract void setLayoutId();

    /**
     * 初始化View
     */
    protected void initView() {
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * Called before mContext and the layout are set, so overrides may only read the saved state,
     * not touch views.
     */
    protected void initInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInstanceState(savedInstanceState);
        mContext = this;
        // Subclasses set the content view here; it must come before ButterKnife.bind, which looks
        // up the annotated views in the current layout.
        setLayoutId();
        unbinder = ButterKnife.bind(this);
        // Pushes this activity onto the shared stack whose first element onLogin uses; onDestroy
        // removes it again.
        RxActivityTool.addActivity(this);
        // initView and initData both run before the retry hookup at the end, so a subclass may
        // assign mLayoutStatusView in either and still get the retry click.
        initView();
        initSystemBarTint();
        initData();
        // Keeps the soft keyboard hidden when the window first gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        TAG = getClass().getSimpleName();
        // Static setters: the last activity created or resumed replaces any earlier listener, and a
        // finished activity stays registered until another one is created or resumed.
        OnJsonCallback.setOnTokenChangeListner(this);
        OnJsonPageCallback.setOnTokenChangeListner(this);
        if (null != mLayoutStatusView) {
            mLayoutStatusView.setOnClickListener(mRetryClickListener);
        }
    }

    protected void initSystemBarTint() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(getStatusBarColor())
                .statusBarDarkFont(getStatusDarkFont());
        immersionBar.init();
    }

    protected int getStatusBarColor(){
        return R.color.white;
    }

    protected Boolean getStatusDarkFont(){
        return true;
    }

    /**
     * Every resource lookup through this activity passes here and reapplies a configuration with
     * font scale 1, so text sizes ignore the system font-size setting.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        //设置字体缩放倍数，1为标准，大于1比标准大，小于1比标准小
        configuration.fontScale = 1;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }


    /**
     * 空布局点击事件
     */
    View.OnClickListener mRetryClickListener = v -> initData();

    public void dismissProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * A new LoadingDialog with the given text is built each time nothing is showing, so a later
     * call's text replaces the earlier one; nothing happens while a dialog is visible or the
     * activity is finishing.
     */
    public void showProgress(String text) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.loading_dialog, text);
        }

        if ((!isFinishing()) && !loadingDialog.isShowing()) {
            loadingDialog = new LoadingDialog(this, R.style.loading_dialog, text);
            loadingDialog.show();
        }
    }

    protected int getResColor(int res) {
        return ContextCompat.getColor(mContext, res);
    }

    protected Drawable getResDrawable(int res) {
        return ContextCompat.getDrawable(mContext, res);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Takes both static listener slots back on return, since another activity may have claimed
        // them while this one was in the background.
        OnJsonCallback.setOnTokenChangeListner(this);
        OnJsonPageCallback.setOnTokenChangeListner(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the activity leaves the foreground.
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Fades the view from transparent to opaque over 300 ms and keeps the final state;
     * setAnimation attaches the animation, which then plays when the view is next drawn.
     */
    protected void setAlphaAnim(View view) {
        AlphaAnimation startAnimation = new AlphaAnimation(0f, 1f);
        startAnimation.setDuration(300);
        startAnimation.setFillAfter(true);
        view.setAnimation(startAnimation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxActivityTool.getActivityStack().remove(this);
        unbinder.unbind();
    }

    /**
     * Reached when a reply reports an expired login; result is not shown, a fixed toast is, then
     * the login flag is cleared and a MainFragEvent with index 0 is posted for its subscribers.
     */
    @Override
    public void onChanged(String result) {
        RxToast.normal("您的登录已失效");
        SPUtils.setLoginState(false);
        MainFragEvent mainFragEvent = new MainFragEvent();
        mainFragEvent.setIndex(0);
        EventBus.getDefault().post(mainFragEvent);
    }

    @Override
    public void onLogin(String text) {
        onLogin(text, false);
    }

    /**
     * Clears the login flag before asking; the dialog is created once per activity and retitled on
     * each call. Confirming starts LoginAct with the first element of the shared activity stack as
     * the intent's context, cancelling passes isFragment to onLoginDialogCancelled.
     */
    public void onLogin(String text, boolean isFragment) {
        SPUtils.setLoginState(false);
        if (null == dialog) {
            dialog = new CommentDialog(this);
        }
        dialog.setTitle(text)
                .setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(RxActivityTool.getActivityStack().firstElement(), LoginAct.class);
                        startActivity(intent);
                        dialog.dismissDialog();
                    }
                }).setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismissDialog();
                onLoginDialogCancelled(isFragment);
            }
        }).showDialog();
    }

    /**
     * No-op hook for subclasses; isFragment is false when the call came through onLogin(String).
     */
    protected void onLoginDialogCancelled(boolean isFragment) {
    }
}
