/*
 * Connects UpdatePwdAct's three input layouts and update button to views found under a root view,
 * and routes clicks on the update and back views to onViewClicked. The back view has no field on
 * the activity and is kept only here. unbind nulls the bound fields, removes both listeners and
 * throws if called a second time.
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
import com.fendenor.practice.ui.view.CommonInputLayout;

public class UpdatePwdAct_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second call is detected.
   */
  private UpdatePwdAct target;

  /**
   * Held so unbind can detach the listeners; titleLeftView is the only reference to the back view.
   */
  private View updateBtnView;
  private View titleLeftView;

  @UiThread
  public UpdatePwdAct_ViewBinding(UpdatePwdAct target) {
    // Searches under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdAct_ViewBinding(final UpdatePwdAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if its id is absent from the layout, instead of
    // failing later.
    target.updatePsw = Utils.findRequiredViewAsType(source, R.id.update_psw, "field 'updatePsw'", CommonInputLayout.class);
    target.updateNewPsw = Utils.findRequiredViewAsType(source, R.id.update_new_psw, "field 'updateNewPsw'", CommonInputLayout.class);
    target.updatePswAgain = Utils.findRequiredViewAsType(source, R.id.update_psw_again, "field 'updatePswAgain'", CommonInputLayout.class);
    // The update button needs both a field and a listener, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.update_btn, "field 'updateBtn' and method 'onViewClicked'");
    target.updateBtn = Utils.castView(view, R.id.update_btn, "field 'updateBtn'", TextView.class);
    updateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is bound for clicks only; onViewClicked separates it from the update button by
    // id.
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
    UpdatePwdAct target = this.target;
    // Throws on a repeated unbind rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updatePsw = null;
    target.updateNewPsw = null;
    target.updatePswAgain = null;
    target.updateBtn = null;

    // Clearing listeners before dropping the references ensures the views no longer call into the
    // activity.
    updateBtnView.setOnClickListener(null);
    updateBtnView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
