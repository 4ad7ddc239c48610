/*
 * Fills MajorAct's mFlowLayout field and sends clicks on the title_left, tv_submit, iv_jia and
 * iv_jian views to its single onClickChanged handler, which tells them apart by view id. Each
 * clickable view is kept here so that unbind can detach its listener. unbind clears the field and
 * the listeners and may run only once.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendenor.practice.R;
import com.fendenor.practice.ui.view.flowlayout.TagFlowLayout;

public class MajorAct_ViewBinding implements Unbinder {
  private MajorAct target;

  private View titleLeftView;

  private View tvSubmitView;

  private View ivJiaView;

  private View ivJianView;

  @UiThread
  public MajorAct_ViewBinding(MajorAct target) {
    // Searches from the window's decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MajorAct_ViewBinding(final MajorAct target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, makes this lookup throw with the field named in the
    // message.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClickChanged'");
    titleLeftView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChanged(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickChanged'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChanged(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jia, "method 'onClickChanged'");
    ivJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChanged(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jian, "method 'onClickChanged'");
    ivJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChanged(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorAct target = this.target;
    // Fails on a second call, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;

    // Detaching the listeners drops the references that lead from these views back to the
    // activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivJiaView.setOnClickListener(null);
    ivJiaView = null;
    ivJianView.setOnClickListener(null);
    ivJianView = null;
  }
}
