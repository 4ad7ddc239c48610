/*
 * Field binding and click wiring both happen once in the constructor, and unbind reverses both in
 * a single call; a second call throws. The title-left and pay views get no field on the activity,
 * so the two View fields below are this class's only references to them, kept for removing their
 * listeners.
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

/**
 * Binds MyMedalAct's three card counts and routes the back and pay clicks to onViewClicked.
 */
public class MyMedalAct_ViewBinding implements Unbinder {
  private MyMedalAct target;

  private View titleLeftView;

  private View tvPayView;

  @UiThread
  public MyMedalAct_ViewBinding(MyMedalAct target) {
    // Looks the views up in the activity's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMedalAct_ViewBinding(final MyMedalAct target, View source) {
    this.target = target;

    View view;
    target.tv_card_num0 = Utils.findRequiredViewAsType(source, R.id.tv_card_num0, "field 'tv_card_num0'", TextView.class);
    target.tv_card_num1 = Utils.findRequiredViewAsType(source, R.id.tv_card_num1, "field 'tv_card_num1'", TextView.class);
    target.tv_card_num2 = Utils.findRequiredViewAsType(source, R.id.tv_card_num2, "field 'tv_card_num2'", TextView.class);
    // The view is bound for its click only; the lookup message names just the method because no
    // field receives it.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClicked'");
    titleLeftView = view;
    // Debounced, so a click that arrives before the main thread has passed the previous accepted
    // one is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayView = view;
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
    MyMedalAct target = this.target;
    // target is nulled right after this check, so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_card_num0 = null;
    target.tv_card_num1 = null;
    target.tv_card_num2 = null;

    // The listeners capture the final target, so detaching them stops the views from keeping the
    // activity alive.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
