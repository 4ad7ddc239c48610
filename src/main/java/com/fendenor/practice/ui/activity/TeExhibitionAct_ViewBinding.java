/*
 * Butter Knife binding for TeExhibitionAct. The constructor looks up the four views behind the
 * activity's fields and attaches a debounced click listener on title_left that calls
 * onViewClicked. unbind nulls those fields and detaches the listener. The one-argument constructor
 * searches the window's decor view, so the activity's content must already be set.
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
import com.fendenor.practice.ui.view.CommonTitleLayout;
import com.fendenor.practice.ui.view.MultipleStatusView;

public class TeExhibitionAct_ViewBinding implements Unbinder {
  private TeExhibitionAct target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View titleLeftView;

  @UiThread
  public TeExhibitionAct_ViewBinding(TeExhibitionAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeExhibitionAct_ViewBinding(final TeExhibitionAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has another type, and names the field
    // in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", CommonTitleLayout.class);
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
    TeExhibitionAct target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.multipleStatusView = null;
    target.title_layout = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
