/*
 * Connects SetAccountAct's three text fields to views found by id under a root view, and sends
 * taps on the update view and on title_left to onViewClicked. unbind clears the fields and removes
 * both listeners, and may run only once.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendenor.practice.R;

public class SetAccountAct_ViewBinding implements Unbinder {
  private SetAccountAct target;

  private View accountRlUpdateView;

  private View titleLeftView;

  @UiThread
  public SetAccountAct_ViewBinding(SetAccountAct target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAccountAct_ViewBinding(final SetAccountAct target, View source) {
    this.target = target;

    View view;
    // Display-only views are found and cast in a single step and not kept here.
    target.accountUid = Utils.findRequiredViewAsType(source, R.id.account_uid, "field 'accountUid'", TextView.class);
    target.accountPhone = Utils.findRequiredViewAsType(source, R.id.account_phone, "field 'accountPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_rl_update, "field 'accountRlUpdate' and method 'onViewClicked'");
    target.accountRlUpdate = Utils.castView(view, R.id.account_rl_update, "field 'accountRlUpdate'", TextView.class);
    accountRlUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_left is needed only for its click, so it is found without a cast and stored solely so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClicked'");
    titleLeftView = view;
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
    SetAccountAct target = this.target;
    // A second unbind fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountUid = null;
    target.accountPhone = null;
    target.accountRlUpdate = null;

    // Both stored views lose their listeners, which held the activity.
    accountRlUpdateView.setOnClickListener(null);
    accountRlUpdateView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
