/*
 * Connects UpdateOrgAct's name field to its view and routes clicks on the next and back views to
 * onClickChanged. Neither clickable view is stored on the activity; the binding keeps them only so
 * unbind can remove their listeners.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendenor.practice.R;
import com.fendenor.practice.ui.view.CommonPopItemLayout;

public class UpdateOrgAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; used to detect a repeated call.
   */
  private UpdateOrgAct target;

  private View tvNextView;
  private View titleLeftView;

  @UiThread
  public UpdateOrgAct_ViewBinding(UpdateOrgAct target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateOrgAct_ViewBinding(final UpdateOrgAct target, View source) {
    this.target = target;

    View view;
    target.cpi_name = Utils.findRequiredViewAsType(source, R.id.cpi_name, "field 'cpi_name'", CommonPopItemLayout.class);
    // Bound for its click alone, so there is no cast and no field assignment.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClickChanged'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChanged(p0);
      }
    });
    // Back is handled by the same method; onClickChanged tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClickChanged'");
    titleLeftView = view;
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
    UpdateOrgAct target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpi_name = null;

    // Removing listeners keeps the views from referring back to the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
