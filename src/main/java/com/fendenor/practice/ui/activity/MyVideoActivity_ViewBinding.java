/*
 * Binds MyVideoActivity's annotated view fields and its click handler. The constructor looks up
 * each required view by id under the source view and casts it into the matching activity field. It
 * routes clicks on back and video_edit to onViewClicked through a debouncing listener. unbind
 * reverses this by clearing the fields and both listeners, and it must be called at most once.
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

public class MyVideoActivity_ViewBinding implements Unbinder {
  private MyVideoActivity target;

  private View backView;

  private View videoEditView;

  @UiThread
  public MyVideoActivity_ViewBinding(MyVideoActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVideoActivity_ViewBinding(final MyVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; its message names both the field and the method
    // that need the view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // The raw views are kept so unbind can detach their listeners.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.majorRecycler = Utils.findRequiredViewAsType(source, R.id.major_recycler, "field 'majorRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.videoTv = Utils.findRequiredViewAsType(source, R.id.video_tv, "field 'videoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_edit, "field 'videoEdit' and method 'onViewClicked'");
    target.videoEdit = Utils.castView(view, R.id.video_edit, "field 'videoEdit'", TextView.class);
    videoEditView = view;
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
    MyVideoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.majorRecycler = null;
    target.refreshLayout = null;
    target.videoTv = null;
    target.videoEdit = null;

    backView.setOnClickListener(null);
    backView = null;
    videoEditView.setOnClickListener(null);
    videoEditView = null;
  }
}
