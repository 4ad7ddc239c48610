/*
 * Connects the fragment's three view fields to the inflated layout by id, and sends banner image
 * clicks to onViewClick. unbind clears those fields and removes the click listener. It may run
 * only once per binding.
 */
package com.fendenor.practice.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendenor.practice.R;

public class PKThemeFrag_ViewBinding implements Unbinder {
  private PKThemeFrag target;

  /**
   * Kept so that unbind can remove the click listener from the banner view.
   */
  private View competitionImgView;

  @UiThread
  public PKThemeFrag_ViewBinding(PKThemeFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.competition_img, "field 'competitionImg' and method 'onViewClick'");
    target.competitionImg = Utils.castView(view, R.id.competition_img, "field 'competitionImg'", ImageView.class);
    competitionImgView = view;
    // The debouncing listener drops rapid repeated taps before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.competitionRecycler = Utils.findRequiredViewAsType(source, R.id.competition_recycler, "field 'competitionRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PKThemeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call fails the null check above.
    this.target = null;

    target.competitionImg = null;
    target.competitionRecycler = null;
    target.refreshLayout = null;

    competitionImgView.setOnClickListener(null);
    competitionImgView = null;
  }
}
