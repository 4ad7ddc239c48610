/*
 * Connects ScanInfoAct's annotated fields to views under a root view, routes clicks on three views
 * to its onViewClicked, and undoes all of this in unbind. The one-argument constructor uses the
 * activity's window decor view as the root. The two-argument form does the lookups and keeps each
 * clickable view in a field so unbind can detach its listener. After unbind the target's view
 * fields are null, and a second unbind throws.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendenor.practice.R;
import com.fendenor.practice.ui.view.CircleImage;

public class ScanInfoAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  private ScanInfoAct target;

  /**
   * This field and the next two hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View view2131297472;

  private View view2131297360;

  private View view2131297448;

  @UiThread
  public ScanInfoAct_ViewBinding(ScanInfoAct target) {
    // Uses the activity's whole window as the root for the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanInfoAct_ViewBinding(final ScanInfoAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has the wrong type. A layout change therefore fails at bind time instead of leaving a null
    // to fail later.
    target.iv_home_avatar = Utils.findRequiredViewAsType(source, R.id.iv_home_avatar, "field 'iv_home_avatar'", CircleImage.class);
    // The follow button is both a field and a click source, so it is looked up once, cast to
    // TextView for the field, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onViewClicked'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    view2131297472 = view;
    // The debouncing listener filters out clicks that come in quick succession before it passes
    // the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.tv_num0 = Utils.findRequiredViewAsType(source, R.id.tv_num0, "field 'tv_num0'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_uid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tv_uid'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.rl_te_0 = Utils.findRequiredViewAsType(source, R.id.rl_te_0, "field 'rl_te_0'", RelativeLayout.class);
    target.ll_stu_0 = Utils.findRequiredViewAsType(source, R.id.ll_stu_0, "field 'll_stu_0'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    // The back arrow and the copy view have no field in the activity; only their listeners are
    // attached.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClicked'");
    view2131297360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    view2131297448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanInfoAct target = this.target;
    // Stops a second unbind, which would otherwise call methods on listener fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so the guard above catches any later call.
    this.target = null;

    target.iv_home_avatar = null;
    target.tv_follow = null;
    target.tv_vip = null;
    target.tv_num0 = null;
    target.tv_num = null;
    target.tv_name = null;
    target.tv_uid = null;
    target.tv_desc = null;
    target.rl_te_0 = null;
    target.ll_stu_0 = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    // Removing the listeners lets the views drop the activity, which the anonymous listener
    // classes hold through target.
    view2131297472.setOnClickListener(null);
    view2131297472 = null;
    view2131297360.setOnClickListener(null);
    view2131297360 = null;
    view2131297448.setOnClickListener(null);
    view2131297448 = null;
  }
}
