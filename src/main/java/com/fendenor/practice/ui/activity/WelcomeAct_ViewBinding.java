/*
 * Wires WelcomeAct's three buttons (sign-in, register and skip) to its onViewClicked through
 * debounced listeners. The views go into no activity fields; they are held only here so that
 * unbind can remove the listeners. A second call to unbind throws.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendenor.practice.R;

public class WelcomeAct_ViewBinding implements Unbinder {
  private WelcomeAct target;

  private View tvLoginView;

  private View tvRegisterView;

  private View tvSkipView;

  @UiThread
  public WelcomeAct_ViewBinding(WelcomeAct target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeAct_ViewBinding(final WelcomeAct target, View source) {
    this.target = target;

    View view;
    // The message names only the method because no field receives this view; a missing id throws.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
    tvSkipView = view;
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
    // Clears target directly rather than through a local, since there are no activity fields to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
