/*
 * Looks up VideoPlayerAct's five views by id and stores them in its fields, then clears them again
 * on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType fails if an id is absent or the view has a different type.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendenor.practice.R;

public class VideoPlayerAct_ViewBinding implements Unbinder {
  private VideoPlayerAct target;

  @UiThread
  public VideoPlayerAct_ViewBinding(VideoPlayerAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerAct_ViewBinding(VideoPlayerAct target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleBar'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_camera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'iv_camera'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerAct target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.iv_back = null;
    target.iv_camera = null;
  }
}
