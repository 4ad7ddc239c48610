/*
 * Binds the recycler and refresh layout of a PKThemeAct into its fields and sends clicks on the
 * back icon to onViewClick. The back view is kept only so unbind can remove its listener. unbind
 * clears the two fields and throws if it is called a second time.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendenor.practice.R;

/**
 * 描述: 对战
 */
public class PKThemeAct_ViewBinding implements Unbinder {
  private PKThemeAct target;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  @UiThread
  public PKThemeAct_ViewBinding(PKThemeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PKThemeAct_ViewBinding(final PKThemeAct target, View source) {
    this.target = target;

    View view;
    target.competitionRecycler = Utils.findRequiredViewAsType(source, R.id.competition_recycler, "field 'competitionRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back icon has no field on the activity, so it is only looked up, not cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PKThemeAct target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.competitionRecycler = null;
    target.refreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
