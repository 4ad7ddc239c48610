/*
 * Hosts a video player fragment under a transparent title bar with a back button, passing the
 * video id and index from the launching intent into the fragment's arguments.
 */
package com.fendenor.practice.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.gyf.immersionbar.ImmersionBar;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.ui.fragment.VideoPlayerFrag;

/**
 * @描述 视频播放
 */
public class SingleVideoPlayAct extends BaseActivity  {
    VideoPlayerFrag videoPlayerFrag;
    @BindView(R.id.top)
    View top;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @Override
    protected void setLayoutId() {

        setContentView(R.layout.act_video_player_single);
        Bundle bundle = new Bundle();
        // A missing "index" extra becomes 3, and "vid" is passed as is, so it is null if absent.
        bundle.putInt("index", getIntent().getIntExtra("index", 3));
        bundle.putBoolean("fromSVP",true);
        bundle.putBoolean("isFollowShow",true);
        bundle.putString("vid", getIntent().getStringExtra("vid"));
        videoPlayerFrag = VideoPlayerFrag.newInstance(bundle);
        // The fragment is added into R.id.content right after setContentView, because that
        // container exists only from that point.
        getSupportFragmentManager().beginTransaction().add(R.id.content, videoPlayerFrag).commit();
    }

    @Override
    protected void initSystemBarTint() {
        ImmersionBar.with(this)
                .titleBar(top)
                .transparentBar()
                .init();
    }

    @Override
    protected void initData() {
        // When a navigation bar exists and full screen is on, full screen is turned off and the
        // navigation bar is painted black.
        if (ImmersionBar.hasNavigationBar(this) && ImmersionBar.with(this).getBarParams().fullScreen) {
            ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.black).init();
        }
        iv_back.setOnClickListener(view -> finish());
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (Jzvd.backPress()){
            return;
        }
        super.onBackPressed();
    }

}
