/*
 * Connects MyStudentFrag's RecyclerView, SmartRefreshLayout and status-view fields to views found
 * by id in the inflated layout, and nulls them again in unbind. Utils.findRequiredViewAsType
 * throws an IllegalStateException if a view is missing or has another type. unbind may run only
 * once, and a second call throws.
 */
package com.fendenor.practice.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendenor.practice.R;
import com.fendenor.practice.ui.view.MultipleStatusView;

public class MyStudentFrag_ViewBinding implements Unbinder {
  private MyStudentFrag target;

  @UiThread
  public MyStudentFrag_ViewBinding(MyStudentFrag target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStudentFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets its target before clearing the fields, so a repeated unbind fails the
    // null check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.multipleStatusView = null;
  }
}
