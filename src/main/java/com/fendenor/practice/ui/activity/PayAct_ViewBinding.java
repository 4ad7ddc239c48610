/*
 * Connects a PayAct to its views: it looks up the required RecyclerView for rvList and gives
 * title_left a debounced click listener that calls the activity's onViewClicked. unbind undoes
 * this by clearing the field and removing the listener, and it throws if it is called a second
 * time.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendenor.practice.R;

public class PayAct_ViewBinding implements Unbinder {
  private PayAct target;

  private View view2131297360;

  @UiThread
  public PayAct_ViewBinding(PayAct target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayAct_ViewBinding(final PayAct target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClicked'");
    view2131297360 = view;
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
    PayAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    view2131297360.setOnClickListener(null);
    view2131297360 = null;
  }
}
