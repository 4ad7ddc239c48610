/*
 * Binds ResetPswAct's seven view fields under a root view with required lookups and routes clicks
 * on iv_back and tv_submit to onViewClicked. Those two views are remembered so unbind can remove
 * their listeners. Unbind then clears every field and refuses a second call.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendenor.practice.R;

public class ResetPswAct_ViewBinding implements Unbinder {
  private ResetPswAct target;

  private View ivBackView;

  private View tvSubmitView;

  @UiThread
  public ResetPswAct_ViewBinding(ResetPswAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPswAct_ViewBinding(final ResetPswAct target, View source) {
    this.target = target;

    View view;
    // iv_back is both the ivBack field and a debounced click target; it is cast to ImageView after
    // the required lookup.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // v1 and v2 are bound as plain Views, with no type cast.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.etAPassword = Utils.findRequiredViewAsType(source, R.id.et_aPassword, "field 'etAPassword'", EditText.class);
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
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
    // target is cleared before the fields are reset, so calling unbind again throws instead of
    // repeating the work.
    ResetPswAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etPassword = null;
    target.v1 = null;
    target.etAPassword = null;
    target.v2 = null;
    target.tvSubmit = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
