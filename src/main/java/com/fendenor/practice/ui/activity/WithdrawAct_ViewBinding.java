/*
 * Binds WithdrawAct's title layout and amount text into its fields. Taps on the submit button,
 * which is held only here, go to onViewClicked through a debounced listener. unbind nulls both
 * fields and the listener, and throws on a second call.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendenor.practice.R;
import com.fendenor.practice.ui.view.CommonTitleLayout;

public class WithdrawAct_ViewBinding implements Unbinder {
  private WithdrawAct target;

  private View tvSubmitView;

  @UiThread
  public WithdrawAct_ViewBinding(WithdrawAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawAct_ViewBinding(final WithdrawAct target, View source) {
    this.target = target;

    View view;
    // Both views must exist in the layout with these types, or construction throws with the field
    // named in the message.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", CommonTitleLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    WithdrawAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.tvMoney = null;

    // Removing the listener breaks the reference from the button back to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
