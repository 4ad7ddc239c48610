/*
 * Links the fragment's fields to views found by ID in the inflated layout and routes clicks on
 * iv_search and rb_screen to onViewClicked. The constructor does all lookups and casts, and unbind
 * clears those fields and removes both click listeners.
 */
package com.fendenor.practice.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendenor.practice.R;

public class VideoWarehouseFrag_ViewBinding implements Unbinder {
  private VideoWarehouseFrag target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View view2131296853;

  private View view2131297139;

  @UiThread
  public VideoWarehouseFrag_ViewBinding(final VideoWarehouseFrag target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method reported in the error raised if the view
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view2131296853 = view;
    // The debouncing listener suppresses rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one call.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recycler_view_content, "field 'recyclerViewContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rbNew = Utils.findRequiredViewAsType(source, R.id.rb_new, "field 'rbNew'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rb_screen, "field 'rbSelect' and method 'onViewClicked'");
    target.rbSelect = Utils.castView(view, R.id.rb_screen, "field 'rbSelect'", RadioButton.class);
    view2131297139 = view;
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
    VideoWarehouseFrag target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.radioGroup = null;
    target.recyclerViewContent = null;
    target.refreshLayout = null;
    target.rbNew = null;
    target.rbSelect = null;

    // Listeners are removed so the views no longer call back into the fragment.
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
  }
}
