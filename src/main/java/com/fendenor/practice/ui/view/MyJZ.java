/*
 * Subclass of the JzvdStd player that, once the video size is known, applies any rotation and
 * picks the display type from how tall the video gets when scaled to screen width.
 */
package com.fendenor.practice.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

public class MyJZ extends JzvdStd {
    public MyJZ(Context context) {
        super(context);
    }

    public MyJZ(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (textureView != null) {
            if (videoRotation != 0) {
                textureView.setRotation(videoRotation);
            }
            int vw = mScreenWidth;
            float showViewWidth = (float) vw;
            int vh = mScreenHeight;
            // Example: a 720x1280 video on a 1080x2340 screen gives 1280*(1080/720)=1920, ratio
            // 1920/2340≈0.82, so type 2; a 1920x1080 video gives 607.5, ratio ≈0.26, so type 0.
            float showViewHeight = (float) height * (showViewWidth / (float) width);
            float ra = showViewHeight / (float) mScreenHeight;
            // 按屏幕宽度缩放后的视频高度占屏幕高度的比例决定显示方式
            if (ra > 0.7) {
                textureView.setVideoSize(width, height);
                Jzvd.setVideoImageDisplayType(2);
            } else {
                textureView.setVideoSize(width, height);
                Jzvd.setVideoImageDisplayType(0);
            }
        }
    }
}
