/*
 * Connects TouristMineFrag to its inflated layout. The constructor binds tv_name, iv_avatar and
 * rv_list, and attaches debounced click listeners to four views that all forward to
 * onClickChanged. unbind clears the three fields and the four listeners, and throws if called a
 * second time.
 */
package com.fendenor.practice.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendenor.practice.R;
import com.fendenor.practice.ui.view.CircleImageView;

public class TouristMineFrag_ViewBinding implements Unbinder {
  private TouristMineFrag target;

  /**
   * Each of these four fields keeps one clicked view (iv_avatar, tv_sign, tv_info, tv_like in
   * order) so unbind can detach its listener.
   */
  private View view2131296795;

  private View view2131297550;

  private View view2131297480;

  private View view2131297485;

  @UiThread
  public TouristMineFrag_ViewBinding(final TouristMineFrag target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // iv_avatar is looked up once and then cast, so the same view serves as the fragment field and
    // the click target.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onClickChanged'");
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickChanged(clicked);
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'onClickChanged'");
    view2131297550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickChanged(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onClickChanged'");
    view2131297480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickChanged(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "method 'onClickChanged'");
    view2131297485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickChanged(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TouristMineFrag target = this.target;
    // Repeating unbind fails here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_avatar = null;
    target.rv_list = null;

    // Only the four click views get their listeners removed. tv_name and rv_list have none to
    // remove.
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131297550.setOnClickListener(null);
    view2131297550 = null;
    view2131297480.setOnClickListener(null);
    view2131297480 = null;
    view2131297485.setOnClickListener(null);
    view2131297485 = null;
  }
}
