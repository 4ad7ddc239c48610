/*
 * Binds each video item to a full-page player row: like icon, avatar, recommend icon, follow
 * button, name and title text, click targets, the player source and a cover image. Two constructor
 * values change every row: index 0 hides the follow button, and isFollowShow together with a
 * stored identify of "2" reveals the recommend button. Taps on six child views are passed to the
 * library's child-click handling rather than handled here. The cover is loaded as a bitmap, and
 * its scale type is chosen once its size is known.
 */
package com.fendenor.practice.ui.adapter;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.VideoPlayerBean;
import com.fendenor.practice.utils.GlideUtils;
import com.fendenor.practice.utils.SPUtils;

import java.util.List;

public class TikTokAdapter extends BaseQuickAdapter<VideoPlayerBean.VideoItemBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, VideoPlayerBean.VideoItemBean item) {
        JzvdStd videoView = helper.getView(R.id.video_view);
        ImageView thumb = videoView.thumbImageView;
        ImageView ivZan = helper.getView(R.id.iv_zan);
        // is_like 0 shows the unliked icon; any other value shows the liked one.
        if (item.is_like == 0) {
            ivZan.setImageResource(R.drawable.icon_video_zan0);
        } else {
            ivZan.setImageResource(R.drawable.icon_video_zan1);
        }
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        GlideUtils.show(mContext, ivAvatar, item.portrait, R.drawable.ic_avatar_empty);
        ImageView tbFollow = helper.getView(R.id.tb_follow);
        //1是推荐
        if (item.is_recommend == 1) {
            // is_recommend 1 shows one icon; every other value shows the other.
            tbFollow.setImageResource(R.drawable.icon_tuijian1);
        } else {
            tbFollow.setImageResource(R.drawable.icon_tuijian0);
        }

        //是否关注

        if (item.is_follow == 1 || index == 0) {
            // The button is hidden when the item is already followed, or in every row when the
            // adapter was built with index 0.
            helper.setVisible(R.id.iv_follow, false);
        } else {
            helper.setVisible(R.id.iv_follow, true);
        }

        // getIdentify must not return null, since equals is called on its result. This branch only
        // makes tb_follow visible and never hides it.
        if (SPUtils.getIdentify().equals("2") && isFollowShow) {
            tbFollow.setVisibility(View.VISIBLE);
        }

        // The name is shown with a leading "@", so "Lee" appears as "@Lee".
        helper.setText(R.id.tv_name, "@" + item.stu_name)
                .setText(R.id.tv_title, item.video_name);
        // Taps on these ids go to the adapter's OnItemChildClickListener, so each id must exist in
        // the row layout.
        helper.addOnClickListener(R.id.iv_zan)
                .addOnClickListener(R.id.iv_follow)
                .addOnClickListener(R.id.tv_comment)
                .addOnClickListener(R.id.tv_share)
                .addOnClickListener(R.id.tb_follow)
                .addOnClickListener(R.id.iv_avatar);
        // The player gets the video URL and an empty title.
        videoView.setUp(item.video_url, "");
        //加载封面图
        Glide.with(mContext)
                .asBitmap()
                .load(item.cover)
                .into(new BitmapImageViewTarget(thumb) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // imageHeightRatio is the share of the screen height the cover fills once
                        // scaled to screen width. On a 1080×1920 screen, a 720×1280 cover gives
                        // 1.5 × 1280 / 1920 = 1.0, which is above 0.7, so CENTER_CROP fills the
                        // screen. A 1280×720 cover gives 0.84375 × 720 / 1920 ≈ 0.32, so
                        // FIT_CENTER shows it whole.
                        float imageWidthRatio = ScreenUtils.getScreenWidth() * 1f / resource.getWidth();
                        float screenHeight = ScreenUtils.getScreenHeight();
                        float imageHeight = resource.getHeight();
                        float imageHeightRatio = imageWidthRatio * imageHeight / screenHeight;
                        thumb.setImageBitmap(resource);
                        if(imageHeightRatio>0.7){
                            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } else {
                            //否则fitCenter
                            thumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        }
                    }
                });

    }

    /**
     * Fixed at construction; a value of 0 hides the follow button in every row.
     */
    int index;
    /**
     * Only when true, and when the stored identify is "2", is the recommend button made visible.
     */
    boolean isFollowShow;

    public TikTokAdapter(int layoutResId, @Nullable List<VideoPlayerBean.VideoItemBean> data, int index, boolean isFollowShow) {
        super(layoutResId, data);
        this.index = index;
        this.isFollowShow = isFollowShow;
    }


}
