package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendenor.practice.R;

/**
 * Binds RegSuccessAct's four clickable views and sends their clicks to onViewClicked, then undoes
 * it all on unbind. The one-argument constructor uses the activity's decor view as the root. The
 * two-argument one finds each view with findRequiredView, which throws if the id is missing, casts
 * it into the activity's field, keeps its own reference and attaches a debouncing click listener.
 * unbind clears the activity's fields and every listener, and may run only once.
 */
public class RegSuccessAct_ViewBinding implements Unbinder {
  private RegSuccessAct target;

  private View flBackView;

  private View tvNextView;

  private View tvSkipView;

  private View ivScanView;

  @UiThread
  public RegSuccessAct_ViewBinding(RegSuccessAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegSuccessAct_ViewBinding(final RegSuccessAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.fl_back, "field 'ivBack'", FrameLayout.class);
    // Kept here so unbind can still reach the view after the activity's field is cleared.
    flBackView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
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
    RegSuccessAct target = this.target;
    // A second unbind finds the target already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so any later unbind fails at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvNext = null;
    target.tvSkip = null;
    target.ivScan = null;

    // Removing the listener drops its reference to the activity held through the anonymous class.
    flBackView.setOnClickListener(null);
    flBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
