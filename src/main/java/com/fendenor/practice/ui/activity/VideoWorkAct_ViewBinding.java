/*
 * Looks up VideoWorkAct's views by id and stores them in the activity's fields. The back button
 * and the two tab layouts get debounced click listeners, and all of them call the same
 * onViewClicked, which tells them apart by the view it receives. The views that carry listeners
 * are also kept in this binding's own fields, so unbind can detach them later. unbind may run only
 * once: it clears the target's fields and the listeners, and a second call throws.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendenor.practice.R;

/**
 * Binds VideoWorkAct's tabs, list and refresh layout, and routes the back and tab clicks to onViewClicked.
 */
public class VideoWorkAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as a sign of a repeated call.
   */
  private VideoWorkAct target;

  /**
   * Kept only so unbind can remove the listener; the activity's own field is cleared separately.
   */
  private View backView;

  private View workRlYesView;

  private View workRlNoView;

  @UiThread
  public VideoWorkAct_ViewBinding(VideoWorkAct target) {
    // Looks the views up in the activity's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoWorkAct_ViewBinding(final VideoWorkAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, with the field and method
    // named in the message. castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Debounced so a rapid double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // workNo and workYes are bound as plain View with no type check, unlike the other fields.
    target.workNo = Utils.findRequiredView(source, R.id.work_no, "field 'workNo'");
    view = Utils.findRequiredView(source, R.id.work_rl_yes, "field 'workRlYes' and method 'onViewClicked'");
    target.workRlYes = Utils.castView(view, R.id.work_rl_yes, "field 'workRlYes'", RelativeLayout.class);
    workRlYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workYes = Utils.findRequiredView(source, R.id.work_yes, "field 'workYes'");
    view = Utils.findRequiredView(source, R.id.work_rl_no, "field 'workRlNo' and method 'onViewClicked'");
    target.workRlNo = Utils.castView(view, R.id.work_rl_no, "field 'workRlNo'", RelativeLayout.class);
    workRlNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workRecycler = Utils.findRequiredViewAsType(source, R.id.work_recycler, "field 'workRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the activity's fields can still be
    // nulled through it.
    VideoWorkAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tv = null;
    target.tv1 = null;
    target.workNo = null;
    target.workRlYes = null;
    target.workYes = null;
    target.workRlNo = null;
    target.workRecycler = null;
    target.refreshLayout = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference target.
    backView.setOnClickListener(null);
    backView = null;
    workRlYesView.setOnClickListener(null);
    workRlYesView = null;
    workRlNoView.setOnClickListener(null);
    workRlNoView = null;
  }
}
