/*
 * Binds AccompanimentFrag's three view fields to views found by id under a root view, and releases
 * them on unbind. The constructor fails with an exception if any view is missing or has the wrong
 * type. unbind clears the fields and may run only once.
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

public class AccompanimentFrag_ViewBinding implements Unbinder {
  private AccompanimentFrag target;

  @UiThread
  public AccompanimentFrag_ViewBinding(AccompanimentFrag target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to match the given class; the quoted text names
    // the field in the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccompanimentFrag target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.multipleStatusView = null;
  }
}
