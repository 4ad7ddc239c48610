/*
 * Hosts three swipeable video feed tabs, plus a camera button that leads to recording or to other
 * screens depending on the user's identity. initData reads vid, look_uid and index from the Intent
 * and builds three VideoPlayerFrag pages, each given an index in its Bundle. Only the middle page
 * also receives vid, look_uid and the passed-in index. The tab strip and ViewPager drive each
 * other, and both restyle the titles so the selected one is larger and colored. takePhone branches
 * on the stored identify value; for "4" it first checks with the server through hasShilianka, and
 * only a positive video count opens the recorder.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.aliyun.demo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.struct.common.ScaleMode;
import com.aliyun.struct.common.VideoQuality;
import com.aliyun.struct.encoder.VideoCodecs;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;
import com.aliyun.struct.snap.AliyunSnapVideoParam;
import com.blankj.utilcode.util.FileUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.MyPagerAdapter;
import com.fendenor.practice.base.OnJsonCallback;
import com.fendenor.practice.base.TabEntity;
import com.fendenor.practice.http.XUtils;
import com.fendenor.practice.model.bean.VideoPoverBean;
import com.fendenor.practice.ui.dialog.CommentDialog;
import com.fendenor.practice.ui.fragment.VideoPlayerFrag;
import com.fendenor.practice.utils.FastJsonUtils;
import com.fendenor.practice.utils.IntentUtils;
import com.fendenor.practice.utils.SPUtils;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VideoPlayerAct extends BaseActivity {

    @BindView(R.id.title_view)
    RelativeLayout titleBar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_camera)
    ImageView iv_camera;
    /**
     * The order fixes the page positions: 0, 1 and 2 match the fragments built in initData, and
     * tab 1 is selected first.
     */
    private String[] mTitles = {"关注", "推荐", "附近"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> fragments;
    private CommentDialog slkDialog;
    public String vid;
    public String look_uid;
    /**
     * Defaults to 1, or takes the Intent's index extra, and is passed only into the middle page's
     * arguments.
     */
    public int commonPage = 1;


    @Override
    protected void setLayoutId() {

        setContentView(R.layout.act_video_player);

    }

    @Override
    protected void initSystemBarTint() {
        // Makes the system bars transparent and keeps titleBar clear of the status bar.
        ImmersionBar.with(this).titleBar(titleBar).transparentBar().init();
    }

    @Override
    protected void initData() {

        vid = getIntent().getStringExtra("vid");
        look_uid = getIntent().getStringExtra("look_uid");
        commonPage = getIntent().getIntExtra("index", 1);

        // When a navigation bar is present and the bar settings are full screen, full screen is
        // switched off and the navigation bar is painted black.
        if (ImmersionBar.hasNavigationBar(this)) {
            if (ImmersionBar.with(this).getBarParams().fullScreen) {
                ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.black).init();
            }
        }

        iv_back.setOnClickListener(view -> finish());

        iv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //视频录制
                takePhone();
            }
        });

        fragments = new ArrayList<>();
        Bundle args1 = new Bundle();
        args1.putInt("index", 0);
        fragments.add(VideoPlayerFrag.newInstance(args1));

        // Only the middle page gets the requested video's identifiers. Its index is commonPage, so
        // it is 1 unless the Intent supplied another value.
        Bundle args2 = new Bundle();
        args2.putInt("index", commonPage);
        args2.putString("vid", vid);
        args2.putString("look_uid", look_uid);
        fragments.add(VideoPlayerFrag.newInstance(args2));


        Bundle args3 = new Bundle();
        args3.putInt("index", 2);
        fragments.add(VideoPlayerFrag.newInstance(args3));

        for (String title : mTitles) {
            mTabEntities.add(new TabEntity(title, 0, 0));
        }

        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, mTitles));
        mTabLayout.setViewPager(mViewPager, mTitles);
        // With only three pages, a limit of 3 keeps every page alive while the user swipes between
        // them.
        mViewPager.setOffscreenPageLimit(3);

        // Tab 1 is selected before the listener below is registered, so its title is enlarged here
        // by hand. The unit argument 2 means sp.
        mTabLayout.setCurrentTab(1);
        mTabLayout.getTitleView(1).setTextSize(2, 19);

        // A tap moves the pager, and the page listener below applies the same styling. Either
        // route leaves the selected title at 19sp in color_ff2d55 and the others at 14sp in
        // color_e5e5e5.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                for (int i = 0; i < mTitles.length; i++) {
                    TextView title = mTabLayout.getTitleView(i);
                    if (position == i) {
                        title.setTextSize(2, 19);
                        title.setTextColor(getResColor(R.color.color_ff2d55));
                    } else {
                        title.setTextSize(2, 14);
                        title.setTextColor(getResColor(R.color.color_e5e5e5));
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < mTitles.length; i++) {
                    TextView title = mTabLayout.getTitleView(i);
                    if (position == i) {
                        title.setTextSize(2, 19);
                        title.setTextColor(getResColor(R.color.color_ff2d55));
                    } else {
                        title.setTextSize(2, 14);
                        title.setTextColor(getResColor(R.color.color_e5e5e5));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Empties the lianlex folder under external storage each time this screen's data is set
        // up.
        String resultDir = String.format(Locale.getDefault(), "%s/lianlex/", Environment.getExternalStorageDirectory().getAbsolutePath());
        FileUtils.deleteAllInDir(resultDir);
    }

    /**
     * Identity "1" goes to SelectIDAct, and "2" or "3" opens the recorder directly. "4" needs a
     * network connection and the server check before recording. Any other value goes to
     * SPUtils.isLogin.
     */
    public void takePhone() {
        String idetify = SPUtils.getIdentify();
        switch (idetify) {
            case "1":
                //没有认证
                IntentUtils.goActivity(this, SelectIDAct.class);
                break;
            case "2":
            case "3":
                //老师、家长
                openPicture();
                break;
            case "4":
                //检查试练卡
                if (!RxNetTool.isConnected(this)) {
                    RxToast.normal("网络出错");
                    return;
                }
                hasShilianka(false);
                break;
            default:
                SPUtils.isLogin(this, false);
        }
    }

    /**
     * 打开视频录制
     */
    private void openPicture() {

        // The stored duration becomes the recorder's maximum length, while the minimum stays fixed
        // at 2000 ms.
        int duration = SPUtils.getDuration();

        //默认配置
        AlivcSvideoRecordActivity.startRecord(this, new AliyunSnapVideoParam.Builder()
                //视频分辨率
                .setResolutionMode(4)
                //视频比例
                .setRatioMode(3)
                //录制模式
                .setRecordMode(2)
                //美颜级别
                .setBeautyLevel(80)
                //美颜开关
                .setBeautyStatus(true)
                //摄像头方向：前置
                .setCameraType(CameraType.FRONT)
                //闪光灯开关
                .setFlashType(FlashType.ON)
                //是否开启片段编辑
                .setNeedClip(true)
                //设置最大录制时长（单位：ms）
                .setMaxDuration(duration)
                //设置最小录制时长（单位：ms）
                .setMinDuration(2000)
                //视频质量
                .setVideoQuality(VideoQuality.HD)
                // GOP大小，表示关键帧间隔
                .setGop(5)
                // 设置视频码率
                .setVideoBitrate(5000)
                //CODEC硬编码
                .setVideoCodec(VideoCodecs.H264_HARDWARE)
                //最小导入长度
                .setMinVideoDuration(4000)
                //最大导入长度
                .setMaxVideoDuration(29000)
                // 设置最小裁剪时长（单位：ms）
                .setMinCropDuration(3000)
                // 视频帧率
                .setFrameRate(25)
                //视频裁剪的填充模式
                .setCropMode(ScaleMode.PS)
                .build());
    }


    @Override
    public void onBackPressed() {
        // Back goes to Jzvd first, and the activity handles it only when Jzvd returns false.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Posts to index/member/exist_video. On success, a video count above zero opens the recorder
     * when isUpdate is false. When isUpdate is true it opens VideoSettingAct with the stored video
     * URL and a cover URL derived from it. A count of zero or less does nothing.
     */
    private void hasShilianka(boolean isUpdate) {
        //检查是否有试练卡
        new XUtils.Builder().addUrl("index/member/exist_video")
                .build()
                .Post(new OnJsonCallback<String>() {
                    @Override
                    protected void onStartLoad() {

                    }

                    @Override
                    protected void onLoadFinished() {

                    }

                    @Override
                    protected void onLoadSuccess(String tag, String json) {
                        VideoPoverBean result = FastJsonUtils.getResult(json, VideoPoverBean.class);
                        if (result.getVideo() > 0) {
                            if (isUpdate) {
                                Intent intent = new Intent(VideoPlayerAct.this, VideoSettingAct.class);
                                intent.putExtra("vPath", SPUtils.getVideoUrl());
                                // The cover keeps the URL up to the first ".mp4" and appends
                                // ".jpeg", so "a/b.mp4" becomes "a/b.jpeg".
                                intent.putExtra("vCover", SPUtils.getVideoUrl().substring(0, SPUtils.getVideoUrl().indexOf(".mp4")) + ".jpeg");
                                startActivity(intent);
                            } else {
                                openPicture();
                            }
                        }
                    }

                    @Override
                    protected void onLoadError(String error) {
                        RxToast.normal(error);
                    }

                    @Override
                    protected void onFaild(String code, String msg) {
                        switch (code) {
                            case "1001":
                                // Built once, with its title taken from the first "1001" message.
                                // Later "1001" failures reuse it, so the title keeps that first
                                // message.
                                if (slkDialog == null) {
                                    slkDialog = new CommentDialog(VideoPlayerAct.this)
                                            .setTitle(msg)
                                            .setOnPositiveListener("购买试炼卡", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(VideoPlayerAct.this, PayAct.class);
                                                    startActivity(intent);
                                                    slkDialog.dismissDialog();
                                                }
                                            }).setOnNegativeListener("关闭", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    slkDialog.dismissDialog();
                                                }
                                            });
                                }
                                slkDialog.showDialog();
                                break;
                        }
                        // Runs for every failure code, including "1001" after its dialog has
                        // opened.
                        RxToast.normal(msg);
                    }
                });
    }

}
