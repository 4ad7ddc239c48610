/*
 * Binds MyMajorAct's views by id. It looks up the back button, title, add button, recycler and
 * refresh layout inside the given root, assigns them to the activity's fields, and routes clicks
 * on back and major_add to onViewClicked through a DebouncingOnClickListener. The single-argument
 * constructor uses the activity window's decor view as the root, and unbind clears the fields and
 * both click listeners.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendenor.practice.R;

public class MyMajorAct_ViewBinding implements Unbinder {
  private MyMajorAct target;

  private View backView;

  private View majorAddView;

  @UiThread
  public MyMajorAct_ViewBinding(MyMajorAct target) {
    // The decor view covers the whole content view, so every id set by setContentView can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMajorAct_ViewBinding(final MyMajorAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description names the
    // field and method that need it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.majorRecycler = Utils.findRequiredViewAsType(source, R.id.major_recycler, "field 'majorRecycler'", RecyclerView.class);
    target.majorTv = Utils.findRequiredViewAsType(source, R.id.major_tv, "field 'majorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.major_add, "field 'majorAdd' and method 'onViewClicked'");
    target.majorAdd = Utils.castView(view, R.id.major_add, "field 'majorAdd'", TextView.class);
    majorAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMajorAct target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.majorRecycler = null;
    target.majorTv = null;
    target.majorAdd = null;
    target.refreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
    majorAddView.setOnClickListener(null);
    majorAddView = null;
  }
}
