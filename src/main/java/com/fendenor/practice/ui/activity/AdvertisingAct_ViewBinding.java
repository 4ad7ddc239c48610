/*
 * Binds AdvertisingAct's image, timer text and root layout by id. Clicks on the image and on the
 * timer area both go to the activity's single onViewClicked, which tells them apart by view id.
 * The image view is both a field and a click source, so it is found once, cast, and kept for
 * unbind. Both listeners are DebouncingOnClickListener. unbind nulls the fields, removes both
 * listeners and throws IllegalStateException if called again.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendenor.practice.R;

public class AdvertisingAct_ViewBinding implements Unbinder {
  private AdvertisingAct target;

  private View ivAdvertisingView;

  private View rlTimerView;

  @UiThread
  public AdvertisingAct_ViewBinding(AdvertisingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingAct_ViewBinding(final AdvertisingAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_advertising, "field 'ivAdvertising' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView, and throws with the field description
    // if it is not.
    target.ivAdvertising = Utils.castView(view, R.id.iv_advertising, "field 'ivAdvertising'", ImageView.class);
    ivAdvertisingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // rl_timer has no field; it is looked up only to attach the click handler, and rlTimerView
    // keeps it so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.rl_timer, "method 'onViewClicked'");
    rlTimerView = view;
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
    AdvertisingAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdvertising = null;
    target.tvTimer = null;
    target.rlRoot = null;

    ivAdvertisingView.setOnClickListener(null);
    ivAdvertisingView = null;
    rlTimerView.setOnClickListener(null);
    rlTimerView = null;
  }
}
