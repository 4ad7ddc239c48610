/*
 * Connects MessageListFrag's list, refresh and status-view fields to views found by id in the
 * inflated layout, and clears them again. Utils.findRequiredViewAsType throws an
 * IllegalStateException if a view is missing or has another type. unbind may run only once per
 * binding.
 */
package com.fendenor.practice.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendenor.practice.R;
import com.fendenor.practice.ui.view.MultipleStatusView;

public class MessageListFrag_ViewBinding implements Unbinder {
  private MessageListFrag target;

  @UiThread
  public MessageListFrag_ViewBinding(MessageListFrag target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListFrag target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before nulling the fragment's fields.
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
    target.multipleStatusView = null;
  }
}
