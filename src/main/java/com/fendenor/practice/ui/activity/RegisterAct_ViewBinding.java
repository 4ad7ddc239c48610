/*
 * Connects RegisterAct's annotated fields and its onViewClicked handler to views under a given
 * root, using required lookups that fail with a message naming the field if a view is missing or
 * of the wrong type. The three clickable views are kept in fields so unbind can detach their
 * listeners and drop every reference; a second unbind throws.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendenor.practice.R;
import com.fendenor.practice.ui.view.CommonInputLayout;
import com.fendenor.practice.ui.view.CommonTitleLayout;

public class RegisterAct_ViewBinding implements Unbinder {
  private RegisterAct target;

  private View tvGetCodeView;

  private View tvSubmitView;

  private View titleLeftView;

  @UiThread
  public RegisterAct_ViewBinding(RegisterAct target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAct_ViewBinding(final RegisterAct target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", CommonTitleLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_getCode is looked up once and serves both as the tvGetCode field and as a click target;
    // tv_submit and title_left are only click targets, with no field in RegisterAct.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the next main-thread pass,
    // then forwards to the same onViewClicked switch as the other two views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", CommonInputLayout.class);
    target.et_confirm = Utils.findRequiredViewAsType(source, R.id.et_confirm, "field 'et_confirm'", CommonInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClicked'");
    titleLeftView = view;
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
    // Clearing target first makes a repeated unbind fail fast with IllegalStateException instead
    // of touching released views.
    RegisterAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.et_password = null;
    target.et_confirm = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener instances.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
