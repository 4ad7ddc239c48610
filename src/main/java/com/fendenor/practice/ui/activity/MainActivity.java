/*
 * Bottom-tab home screen that keeps one fragment per tab in a FrameLayout and swaps them in a
 * single hide-then-show transaction. initData registers with EventBus, builds the tab bar,
 * recovers fragments by tag, shows the starting tab and may run the update check. The shared field
 * index always holds the last tab actually shown. It is used to put the tab bar back when a switch
 * is refused or redirected, and it is saved across recreation. EventBus subscribers and XUtils
 * requests feed badge counts, profile data and avatar changes into the fragments, and onDestroy
 * unregisters from EventBus.
 */
package com.fendenor.practice.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.common.utils.FileUtils;
import com.aliyun.common.utils.StorageUtils;
import com.aliyun.demo.editor.VideoPathEvent;
import com.aliyun.demo.editor.VipPathEvent;
import com.aliyun.demo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.struct.common.ScaleMode;
import com.aliyun.struct.common.VideoQuality;
import com.aliyun.struct.encoder.VideoCodecs;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;
import com.aliyun.struct.snap.AliyunSnapVideoParam;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.fendenor.practice.MutiApplication;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.base.TabEntity;
import com.fendenor.practice.http.UpdateAppHttpUtil;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.MessageResult;
import com.fendenor.practice.model.bean.UserContentBean;
import com.fendenor.practice.model.event.MainFragEvent;
import com.fendenor.practice.model.event.UpdateEvent;
import com.fendenor.practice.model.single.MsgSingleton;
import com.fendenor.practice.ui.dialog.CommentDialog;
import com.fendenor.practice.ui.fragment.MessageFrag;
import com.fendenor.practice.ui.fragment.MineParentFrag;
import com.fendenor.practice.ui.fragment.NewMainFrag;
import com.fendenor.practice.ui.fragment.VideoWarehouseFrag;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.IntentUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.RxPermissionsTool;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen hosting the bottom tab bar; tab index 2 (the slot of the centre photo button) shows
 * the video library, and tab 1 opens a separate screen instead of a fragment.
 */
public class MainActivity extends BaseActivity {

    /**
     * Double-back-to-exit flag: the first back press sets it and a timer clears it after 2000 ms;
     * it is static, so every instance of this screen shares it.
     */
    private static Boolean isExit = false;
    @BindView(R.id.tab_layout)
    CommonTabLayout tab_layout;
    /**
     * The titles, unselected icons and selected icons are parallel arrays indexed by tab position;
     * slot 2 has an empty title and 0 icons because the centre photo button sits there.
     */
    private String[] mTitles = {"首页", "发现", "", "消息", "我的"};

    private int[] mIconUnSelectIds = {
            R.drawable.svg_main_bottom10, R.drawable.svg_main_bottom20,
            0, R.drawable.svg_main_bottom30,
            R.drawable.svg_main_bottom40
    };
    private int[] mIconSelectIds = {
            R.drawable.svg_main_bottom1, R.drawable.svg_main_bottom2,
            0, R.drawable.svg_main_bottom3,
            R.drawable.svg_main_bottom4
    };

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Each fragment stays null until its tab is first shown; switchFragment then creates it and
     * adds it under the tag ("TAb1" to "TAb4") that initData searches for after recreation.
     */
    private NewMainFrag frag1 = null;
    private VideoWarehouseFrag frag2 = null;
    private MessageFrag frag3 = null;
    private MineParentFrag frag4 = null;
    /**
     * Position of the tab currently shown; it changes only at the end of a successful
     * switchFragment.
     */
    private int index;
    public static List<Activity> regPartActs = new ArrayList<>();
    /**
     * Crop path of the last picked image, set in onActivityResult before the upload starts.
     */
    String path;
    /**
     * Image reference returned by the upload server, later sent to update_portrait by
     * getUserInfo(1) and then stored locally.
     */
    String portrait;
    @BindView(R.id.fl_container)
    FrameLayout fl_container;
    private UIHndler uiHndler;
    /**
     * Path of the edited video and of its generated cover image, both set in handleVideoPath.
     */
    private String vPath;
    private String vCover;
    private CommentDialog videoDialog;

    /**
     * One-shot request for the home fragment to refresh its layout; onResume consumes it and
     * clears it only when that fragment exists.
     */
    public static boolean isNeedRefreshLayout = false;

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        initTab();
        initPermission();
        // The caller can pick the first tab through the "index" extra; without it, tab 0 is used.
        index = getIntent().getIntExtra("index", 0);
        // After recreation the FragmentManager has already re-added earlier fragments, so they are
        // found by tag here and switchFragment shows them rather than adding a second copy.
        frag1 = (NewMainFrag) getSupportFragmentManager().findFragmentByTag("TAb1");
        frag2 = (VideoWarehouseFrag) getSupportFragmentManager().findFragmentByTag("TAb2");
        frag3 = (MessageFrag) getSupportFragmentManager().findFragmentByTag("TAb3");
        frag4 = (MineParentFrag) getSupportFragmentManager().findFragmentByTag("TAb4");
        switchFragment(index);
        // The update check runs only when SPUtils.hasVersion() is true, and the state is then set
        // to false so the next initData skips it.
        if (SPUtils.hasVersion()) {
            checkVersion();
            SPUtils.addVersionState(false);
        }
        uiHndler = new UIHndler(this);
        loadNum();
    }

    private void loadNum() {
        // Asks for one item of page 1 of type-0 messages only to read will_read_nums, the unread
        // count that drives the tab-3 badge; errors and failures are ignored, so the badge keeps
        // its last state.
        new XUtils.Builder().addUrl("index/video/message_lists").addParamenter("type", "0")
                .addParamenter("each", 1).addParamenter("page", 1).build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {
                    }

                    @Override
                    protected void onLoadSuccess(String msg, String data) {
                        MessageResult result = FastJsonUtils.getResult(data, MessageResult.class);
                        if (result != null) {
                            MainActivity.this.updateMessage(result.will_read_nums);
                        }
                    }



                    @Override
                    protected void onLoadError(String msg) {

                    }

                    @Override
                    protected void onFaild(String code, String msg) {

                    }

                    @Override
                    protected void onLoadFinished() {

                    }

                });
    }

    private void initTab() {
        // Builds one TabEntity per position from the three parallel arrays, so all three must keep
        // the same length.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnSelectIds[i]));
        }
        tab_layout.setTabData(mTabEntities);
        tab_layout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchFragment(position);
            }

            // Tapping the tab that is already selected does nothing.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 切换页面
     */
    private void switchFragment(int targetIndex) {
        // Example: on tab 0 while logged out, tapping tab 3 fails the first gate, sets the bar
        // back to tab 0 and returns before any transaction is begun.
        FragmentTransaction transaction = null;
        // First pass is a gate: tabs 3 and 4 need a login, and on refusal the tab bar is reset to
        // index so the highlighted tab matches the fragment still visible.
        switch (targetIndex) {
            case 3: {//消息
                if (!SPUtils.isLogin(this, false)) {
                    tab_layout.setCurrentTab(index);
                    return;
                }
                break;
            }
            case 4: {//我的
                // For tab 4, a logged-in user clears MsgSingleton.checkMine; otherwise the user
                // goes to WelcomeAct on a first run, or else gets the login prompt.
                if (SPUtils.isLogin()) {
                    MsgSingleton.instance.checkMine = false;
                } else {
                    tab_layout.setCurrentTab(index);
                    if (SPUtils.isFirst()) {
                        IntentUtils.goActivity(this, WelcomeAct.class);
                    } else {
                        onLogin("请登陆后再进行操作", false);
                    }

                    return;
                }
                break;
            }

        }
        // Every existing fragment is hidden in the same transaction that shows the target, so only
        // one fragment is visible once it commits.
        transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);

        switch (targetIndex) {
            case 0:
                if (frag1 != null) {
                    transaction.show(frag1);
                } else {
                    frag1 = new NewMainFrag();
                    transaction.add(R.id.fl_container, frag1, "TAb1");
                }
                break;
            case 1://发现

                // Tab 1 has no fragment: it launches VideoPlayerAct and returns without
                // committing, so the hides never apply and the bar is reset to the tab still on
                // screen.
                IntentUtils.goActivity(MainActivity.this, VideoPlayerAct.class);
                tab_layout.setCurrentTab(index);
                return;
            case 2:
                if (frag2 != null) {
                    transaction.show(frag2);
                } else {
                    frag2 = new VideoWarehouseFrag();
                    transaction.add(R.id.fl_container, frag2, "TAb2");
                }
                break;
            case 3:
                if (frag3 != null) {
                    transaction.show(frag3);
                } else {
                    frag3 = new MessageFrag();
                    transaction.add(R.id.fl_container, frag3, "TAb3");
                }
                break;
            case 4:
                if (frag4 != null) {
                    transaction.show(frag4);
                } else {
                    frag4 = new MineParentFrag();
                    transaction.add(R.id.fl_container, frag4, "TAb4");
                }
                // getData runs each time the Mine tab is chosen, including the first time, when
                // the new fragment is still only queued in an uncommitted transaction.
                frag4.getData();
                break;
        }
        // index is updated only here, after the gate and the tab-1 redirect have both been passed.
        index = targetIndex;
        tab_layout.setCurrentTab(index);
        // Commits even after the state has been saved, for example when a MainFragEvent arrives in
        // the background; such a change can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (frag1 != null) {
            transaction.hide(frag1);
        }
        if (frag2 != null) {
            transaction.hide(frag2);
        }
        if (frag3 != null) {
            transaction.hide(frag3);
        }
        if (frag4 != null) {
            transaction.hide(frag4);
        }
    }

    /**
     * @param type 0获取用户信息 1更改头像
     */
    public void getUserInfo(final int type) {
        // Type 0 fetches the profile; any other value posts the current portrait field to
        // update_portrait, so portrait must be set before calling with a non-zero type.
        XUtils.Builder builder = new XUtils.Builder();
        if (type == 0) {
            builder.addUrl("index/user/user_content");
        } else {
            builder.addUrl("index/user/update_portrait").addParamenter("portrait", portrait);
        }

        builder.build().Post(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {

            }

            @Override
            protected void onLoadSuccess(String msg, String data) {
                if (type == 0) {
                    // The parsed profile is kept in the application-wide userBean and mirrored
                    // into SPUtils, so other screens can read it without a request.
                    MutiApplication.userBean = FastJsonUtils.getResult(data, UserContentBean.class);
                    if (MutiApplication.userBean != null) {
                        SPUtils.addAvatar(MutiApplication.userBean.portrait);
                        SPUtils.addName(MutiApplication.userBean.getName());
                        SPUtils.addProfile(MutiApplication.userBean.getProfile());
                        SPUtils.addLocation(MutiApplication.userBean.getLocation());
                        SPUtils.setIsV(MutiApplication.userBean.getIs_v());
                        SPUtils.setSex(MutiApplication.userBean.getSex());
                        // Recording length depends on is_v: "1" allows 300000 and any other value
                        // 60000, which openPicture passes to setMaxDuration in the same
                        // millisecond units as its 2 * 1000 minimum.
                        if (MutiApplication.userBean.getIs_v().equals("1")) {
                            SPUtils.setDuration(300000);
                        } else {
                            SPUtils.setDuration(60000);
                        }
                        if (frag1 != null)
                            frag1.updateInfo();
                    }
                } else {
                    // After a successful portrait update, the value is stored locally first and
                    // then the home and Mine fragments, when they exist, refresh their avatar.
                    SPUtils.addAvatar(portrait);
                    if (frag1 != null)
                        frag1.updatePortrait();
                    if (frag4 != null)
                        frag4.updatePortrait();
                }
            }

            @Override
            protected void onLoadError(String msg) {
                RxToast.normal(msg);
            }

            @Override
            protected void onFaild(String code, String msg) {
                RxToast.normal(msg);
            }

            @Override
            protected void onLoadFinished() {

            }
        });
    }

    @OnClick({R.id.tv_photo})
    public void onClickChanged(View view) {
        // Only the centre photo button is bound here.
        switch (view.getId()) {
            case R.id.tv_photo:
                takePhone();
                break;
        }
    }

    /**
     * 根据身份 区分拍摄权限
     */
    public void takePhone() {
        // The identity string from SPUtils picks the action: "1" opens SelectIDAct, "2" and "3"
        // start recording at once, "4" records only when the network is connected, and any other
        // value just runs the login check. The default branch is listed first, but Java still
        // matches the explicit cases.
        switch (SPUtils.getIdentify()) {
            default:
                SPUtils.isLogin(this, false);
                break;
            case "1": {
                IntentUtils.goActivity(this, SelectIDAct.class);
                break;
            }
            case "2":
            case "3":
                openPicture();
                break;
            case "4":
                if (RxNetTool.isConnected(this)) {
                    openPicture();
                } else {
                    RxToast.normal("网络出错");
                }
                break;
        }
    }

    /**
     * Offers to resume an upload cached by SPUtils; the dialog is built once and reused on later
     * calls.
     */
    private void hasVideoCache() {
        SPUtils.getVideoUrl();
        if (videoDialog == null) {
            videoDialog = new CommentDialog(this).setTitle("您有未成功上传的视频\n是否继续上传").setOnPositiveListener("继续", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, VideoSettingAct.class);
                    intent.putExtra("vPath", SPUtils.getVideoUrl());
                    // The cover path is the video path with everything from ".mp4" replaced by
                    // ".jpeg", for example /a/b.mp4 becomes /a/b.jpeg, the same naming
                    // handleVideoPath uses when it writes the cover.
                    intent.putExtra("vCover", SPUtils.getVideoUrl().substring(0, SPUtils.getVideoUrl().indexOf(".mp4")) + ".jpeg");
                    MainActivity.this.startActivity(intent);
                    videoDialog.dismissDialog();
                }
            }).setOnNegativeListener("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling deletes the temporary video folder DCIM/.VideoTemp and clears the
                    // cached video path, so the offer is not repeated for that file.
                    File dir = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM)
                            .getAbsolutePath() + "/.VideoTemp");
                    if (dir.exists()) {
                        FileUtils.deleteDirectory(dir);
                    }
                    SPUtils.addVideoCache(null);
                    videoDialog.dismissDialog();
                }
            });
        }
        videoDialog.showDialog();
    }

    /**
     * 消息单例监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(MsgSingleton msg) {
        // Any MsgSingleton post reloads the unread count from the server; the event contents are
        // not read.
        setBadge(msg);
    }

    /**
     * 视频编辑监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleVideoPath(VideoPathEvent event) {
        // The cover is a thumbnail taken from the video and written beside it as a .jpeg, and both
        // paths go to VideoSettingAct, which is started with request code 4.
        Intent intent = new Intent(this, VideoSettingAct.class);
        vPath = event.getPath();
        intent.putExtra("vPath", vPath);
        vCover = com.fendenor.practice.utils.BitmapUtils.bitmap2File(com.fendenor.practice.utils.BitmapUtils.getSmallVideoThub(vPath), new File(vPath.substring(0, vPath.indexOf(".mp4")) + ".jpeg"));
        intent.putExtra("vCover", vCover);
        this.startActivityForResult(intent, 4);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleVip(VipPathEvent vipEvent) {
        // A VipPathEvent opens the payment screen.
        startActivity(new Intent(MainActivity.this, PayAct.class));
    }

    /**
     * 切换页面监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMainFrag(MainFragEvent event) {
        // Lets other components change tabs by posting MainFragEvent; the request goes through the
        // same login gate as a tap.
        switchFragment(event.getIndex());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(UpdateEvent event) {
        // Nothing happens until the home fragment exists; type "1" fetches the profile again,
        // which then calls updateInfo, and any other type only redraws from the stored data.
        if (frag1 != null) {
            if (event.type.equals("1")) {
                getUserInfo(0);
            } else {
                frag1.updateInfo();
            }
        }
    }

    private void setBadge(MsgSingleton msg) {
        loadNum();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared only when the refresh actually runs, so a request made before frag1
        // exists waits for a later resume.
        if (isNeedRefreshLayout && frag1 != null) {
            isNeedRefreshLayout = false;
            frag1.reFreshLayout();
        }
        // Fetches the profile on resume when none is cached, unless the stored identity is "-1".
        if (MutiApplication.userBean == null && !SPUtils.getIdentify().equals("-1")) {
            getUserInfo(0);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A "code" extra of -1 reports a finished registration to the home fragment, when it
        // exists.
        if (intent.getIntExtra("code", 0) == -1 && frag1 != null) {
            frag1.onRegSuccess();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked first because unregistering an object that is not registered is an error in
        // EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 检查版本更新
     */
    private void checkVersion() {
        // Downloaded APKs go to an "app" folder under the cache directory; the installed version
        // name is sent as appVersion.
        String path = StorageUtils.getCacheDirectory(this).getAbsolutePath() + "/app";
        Map<String, String> params = new HashMap<>();
        params.put("appVersion", RxAppTool.getAppVersionName(this));
        new UpdateAppManager.Builder()
                //当前Activity
                .setActivity(this)
                .setHttpManager(new UpdateAppHttpUtil())
                //更新地址
                .setUpdateUrl("index/index/version_update")
                .setPost(true)
                .setParams(params)
                .hideDialogOnDownloading()
                .setTopPic(R.mipmap.top_update)
                .setThemeColor(Color.parseColor("#39C1E9"))
                .setTargetPath(path)
                .build().checkNewApp(new UpdateCallback() {
            @Override
            protected UpdateAppBean parseJson(String json) {
                UpdateAppBean updateAppBean = new UpdateAppBean();
                try {
                    JSONObject root = new JSONObject(json);
                    JSONObject info = root.getJSONObject("data");

                    String version = info.optString("v_num");
                    // The server's version code may be empty, and it then stays 0, so no update is
                    // offered.
                    String code = info.optString("code").trim();
                    int code_res = 0;
                    if (!TextUtils.isEmpty(code))
                        code_res = Integer.parseInt(code);
                    String desc = info.optString("update_desc");

                    // An update is flagged only when the installed versionCode is below the server
                    // code: installed 12 and server "15" gives "Yes", while server "12" gives
                    // "No".
                    updateAppBean
                            //是否更新Yes,No
                            .setUpdate(RxAppTool.getAppVersionCode(MainActivity.this) < code_res ? "Yes" : "No")
                            //新版本号
                            .setNewVersion(version)
                            //下载地址
                            .setApkFileUrl(info.optString("download_url"))
                            //更新内容
                            .setUpdateLog(desc.length() >= 4 ? desc.substring(2, desc.length() - 2).replaceAll("\",\"", "\n") : desc)
                            //大小
                            .setTargetSize(info.optString("target_size"))
                            //是否强制更新
                            .setConstraint(false);
                } catch (JSONException e) {
                    // On malformed JSON the bean is returned with only the fields set before the
                    // failure.
                    e.printStackTrace();
                }
                return updateAppBean;
            }

            @Override
            public void onBefore() {

            }

            @Override
            public void onAfter() {

            }


        });
    }


    /**
     * 申请权限
     */
    private void initPermission() {
        // All these permissions are requested in one batch when the screen starts.
        RxPermissionsTool.with(this)//传入Activity
                .addPermission(Manifest.permission.CALL_PHONE)//添加权限(或权限组)
                .addPermission(Manifest.permission.SEND_SMS)
                .addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.RECORD_AUDIO)
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .addPermission(Manifest.permission.READ_LOGS)
                .addPermission(Manifest.permission.READ_PHONE_STATE)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.WRITE_SETTINGS)
                .addPermission(Manifest.permission.SET_DEBUG_APP)
                .addPermission(Manifest.permission.SYSTEM_ALERT_WINDOW)
                .addPermission(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS)
                .addPermission(Manifest.permission.GET_ACCOUNTS)
                .addPermission(Manifest.permission.WRITE_APN_SETTINGS)
                .initPermission();//请求权限
    }


    private void openPicture() {
        // The maximum recording length comes from the duration stored by getUserInfo: 60000, or
        // 300000 for is_v "1".
        int duration = SPUtils.getDuration();
        AliyunSnapVideoParam snapVideoParam = new AliyunSnapVideoParam.Builder()
                .setResolutionMode(4)
                .setRatioMode(3)
                .setRecordMode(2)
                .setBeautyLevel(80)
                .setBeautyStatus(true)
                .setCameraType(CameraType.FRONT)
                .setFlashType(FlashType.ON)
                .setNeedClip(true)
                .setMaxDuration(duration)
                .setMinDuration(2 * 1000)
                .setVideoQuality(VideoQuality.HD)
                .setGop(5)
                .setVideoBitrate(5000)
                .setVideoCodec(VideoCodecs.H264_HARDWARE)
                .setMinVideoDuration(4 * 1000)
                .setMaxVideoDuration(29 * 1000)
                .setMinCropDuration(3 * 1000)
                .setFrameRate(25)
                .setCropMode(ScaleMode.PS)
                .build();
        // The recorder screen is started with these fixed settings; only the maximum duration
        // varies between users.
        AlivcSvideoRecordActivity.startRecord(this, snapVideoParam);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is passed on to every fragment that exists, and each one handles the
        // result itself.
        switch (requestCode) {
            case 1://分发给各个页面
                if (frag1 != null)
                    frag1.onActivityResult(requestCode, resultCode, data);
                if (frag2 != null)
                    frag2.onActivityResult(requestCode, resultCode, data);
                if (frag3 != null)
                    frag3.onActivityResult(requestCode, resultCode, data);
                if (frag4 != null)
                    frag4.onActivityResult(requestCode, resultCode, data);
                break;

            // CHOOSE_REQUEST matches the code used in selectImage; the cropped copy is uploaded, so a missing
            // crop path uploads nothing.
            case PictureConfig.CHOOSE_REQUEST://选择图片回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used, which matches the single-selection mode
                // set in selectImage.
                if (selectList != null && selectList.size() > 0) {
                    path = selectList.get(0).getCutPath();
                    if (path != null)
                        uploadImage(path);
                }
                break;

            case IntentIntegrator.REQUEST_CODE:
                // A null content means the scan was cancelled; otherwise the scanned text is shown
                // in a toast.
                IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
                if (result.getContents() == null) {
                    Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Scanned: " + result.getContents(), Toast.LENGTH_LONG).show();
                }
                break;

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and sent to the double-press exit; every other key returns
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();    //调用双击退出函数
            return true;
        }
        return false;
    }

    /**
     * 双击退出函数
     */
    private void exitBy2Click() {
        // Example: a press at 0 s shows the toast, and a second press at 1.5 s finishes the
        // screen; a second press at 2.5 s finds the flag already reset and counts as a first press
        // again.
        Timer tExit = null;
        if (!isExit) {
            isExit = true; // 准备退出
            RxToast.normal("再按一次退出应用");
            tExit = new Timer();
            // The reset runs on the Timer's own thread after 2000 ms, not on the UI thread.
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 如果超过2秒则恢复上面设置的false状态

        } else {
            finish();

        }
    }

    @Override
    protected void onLoginDialogCancelled(boolean isRegister) {

    }

    public void updateMessage(int msgNum
    ) {
        // A positive count shows a numbered badge on tab 3 (Messages), moved 5 units left; zero or
        // a negative count hides it.
        if (msgNum > 0) {
            tab_layout.showMsg(3, msgNum);
            tab_layout.setMsgMargin(3, -5, 0);
        } else {
            tab_layout.hideMsg(3);
        }
    }

    /**
     * Holds the activity only weakly, so a message still in the queue does not keep a finished
     * screen reachable; message 1 opens the resume-upload dialog.
     */
    public static class UIHndler extends Handler {
        WeakReference<MainActivity> softReference;

        public UIHndler(MainActivity activity) {
            softReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainActivity activity = softReference.get();
            if (msg.what == 1) {
                activity.hasVideoCache();
            }
        }
    }


    @Override
    protected void initInstanceState(Bundle savedInstanceState) {
        super.initInstanceState(savedInstanceState);
        // Restores the tab shown before recreation from "currTabIndex".
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt("currTabIndex");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The index is saved only when the tab bar has been bound.
        if (tab_layout != null) {
            outState.putInt("currTabIndex", index);
        }
    }


    /**
     * Single square image, compressed and cropped in a circle overlay; the result returns to
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    public void selectImage() {
        PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageSpanCount(3)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .minimumCompressSize(200)
                .enableCrop(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .withAspectRatio(1, 1)
                .imageFormat(".png")
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 修改用户头像
     */
    private void uploadImage(String path) {
        // Changing the avatar takes two requests: upload the file, then send the returned image
        // reference to update_portrait through getUserInfo(1).
        File file = new File(path);
        new XUtils.Builder().addUrl("index/upload/upload_img").addParamenter("img", file).build().UpLoadFile(new OnJsonCallback<String>() {
            @Override
            protected void onStartLoad() {
                // A progress dialog stays up from the start of the upload until onLoadFinished.
                showProgress("上传中");
            }

            @Override
            protected void onLoadSuccess(String msg, String data) {
                // PictureSelector's cached crop and compress files are deleted only after a
                // successful upload.
                PictureFileUtils.deleteCacheDirFile(MainActivity.this);
                portrait = data;
                getUserInfo(1);
            }

            @Override
            protected void onLoadError(String msg) {
                RxToast.normal("上传失败:" + msg);
            }

            @Override
            protected void onFaild(String code, String msg) {
                RxToast.normal(msg);
            }

            @Override
            protected void onLoadFinished() {
                dismissProgress();
            }


        });
    }
}
