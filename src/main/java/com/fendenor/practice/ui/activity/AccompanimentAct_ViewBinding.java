/*
 * Binds AccompanimentAct's pager, tab layout and search field by id, and sends clicks on the back
 * icon to onViewClicked. The click goes through DebouncingOnClickListener, which ignores clicks
 * that arrive in quick succession. unbind clears the three fields, detaches the listener and
 * forgets the back view. Calling unbind twice throws IllegalStateException.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendenor.practice.R;
import com.fendenor.practice.ui.view.EditTextDel;

public class AccompanimentAct_ViewBinding implements Unbinder {
  private AccompanimentAct target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  private View ivBackView;

  @UiThread
  public AccompanimentAct_ViewBinding(AccompanimentAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccompanimentAct_ViewBinding(final AccompanimentAct target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditTextDel.class);
    // The description names the bound method, so a missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    AccompanimentAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.et_search = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
