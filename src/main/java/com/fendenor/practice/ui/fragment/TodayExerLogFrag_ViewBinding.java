/*
 * Connects TodayExerLogFrag to its inflated layout. The constructor looks up seven views by id and
 * stores them in the fragment's fields. It also gives iv_share and ll_lookmore click listeners
 * that forward to onViewClicked. unbind clears those fields, detaches both listeners and can be
 * called only once.
 */
package com.fendenor.practice.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendenor.practice.R;

public class TodayExerLogFrag_ViewBinding implements Unbinder {
  private TodayExerLogFrag target;

  /**
   * Keeps the iv_share view so unbind can remove its listener. The next field does the same for
   * ll_lookmore.
   */
  private View view2131296855;

  private View view2131296918;

  @UiThread
  public TodayExerLogFrag_ViewBinding(final TodayExerLogFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.card_content = Utils.findRequiredViewAsType(source, R.id.card_content, "field 'card_content'", CardView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // The debouncing wrapper suppresses rapid repeat clicks before forwarding the clicked view,
    // whose id onViewClicked switches on.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lookmore, "method 'onViewClicked'");
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayExerLogFrag target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call to unbind hits the check above.
    this.target = null;

    target.tv_title = null;
    target.tv_date = null;
    target.tv_desc = null;
    target.iv_bg = null;
    target.iv_qrcode = null;
    target.card_content = null;
    target.ll_empty = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener classes.
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
  }
}
