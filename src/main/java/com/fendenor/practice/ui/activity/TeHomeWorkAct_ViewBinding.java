/*
 * Butter Knife binding for TeHomeWorkAct. It fills mTabLayout and viewPager from the source view
 * and routes debounced clicks on title_left to onViewClicked. unbind clears both fields and
 * detaches the listener, and may run only once.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.fendenor.practice.R;

public class TeHomeWorkAct_ViewBinding implements Unbinder {
  private TeHomeWorkAct target;

  private View titleLeftView;

  @UiThread
  public TeHomeWorkAct_ViewBinding(TeHomeWorkAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeHomeWorkAct_ViewBinding(final TeHomeWorkAct target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // title_left is looked up only to attach the click listener; no activity field holds it.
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
    TeHomeWorkAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.viewPager = null;

    // Detaching the listener drops the view's reference back to the activity before the reference
    // itself is cleared.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
