/*
 * Binds the views of a PKPrepareAct layout into the activity's fields and sends clicks on three of
 * them to the activity's onViewClicked method. The constructor looks up each required view by id
 * under a root view, casts it to the field's type and stores it on the target. The three clickable
 * views are also kept in private fields so that unbind can detach their listeners later. unbind
 * clears every field it set on the target, then removes those listeners. It drops the target
 * reference on its first call, so a second call fails.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCRelativeLayout;
import com.fendenor.practice.R;

/**
 * 描述: 对战准备页面
 */
public class PKPrepareAct_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private PKPrepareAct target;

  /**
   * Kept only so unbind can remove the click listener from the back view; the other two View
   * fields serve the same purpose for their views.
   */
  private View backView;

  private View pkRlRightNullView;

  private View pkBtnView;

  /**
   * Binds against the activity window's decor view, so the content view must already be set, or
   * the required-view lookups throw.
   */
  @UiThread
  public PKPrepareAct_ViewBinding(PKPrepareAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PKPrepareAct_ViewBinding(final PKPrepareAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler; the activity tells them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    target.pkOne = Utils.findRequiredViewAsType(source, R.id.pk_one, "field 'pkOne'", ImageView.class);
    target.pkOneName = Utils.findRequiredViewAsType(source, R.id.pk_one_name, "field 'pkOneName'", TextView.class);
    target.pkTwo = Utils.findRequiredViewAsType(source, R.id.pk_two, "field 'pkTwo'", ImageView.class);
    target.pkTwoName = Utils.findRequiredViewAsType(source, R.id.pk_two_name, "field 'pkTwoName'", TextView.class);
    target.pkLeftImg = Utils.findRequiredViewAsType(source, R.id.pk_left_img, "field 'pkLeftImg'", ImageView.class);
    target.pkLeftName = Utils.findRequiredViewAsType(source, R.id.pk_left_name, "field 'pkLeftName'", TextView.class);
    target.pkLeftMajor = Utils.findRequiredViewAsType(source, R.id.pk_left_major, "field 'pkLeftMajor'", TextView.class);
    target.rcLeft = Utils.findRequiredViewAsType(source, R.id.rc_left, "field 'rcLeft'", RCRelativeLayout.class);
    // Bound as a plain View, so no cast is made.
    target.viewLineLeft = Utils.findRequiredView(source, R.id.view_line_left, "field 'viewLineLeft'");
    target.pkLeftTitle = Utils.findRequiredViewAsType(source, R.id.pk_left_title, "field 'pkLeftTitle'", TextView.class);
    // Same pattern as the back view: look up, cast into the field, keep the view, then attach a
    // listener.
    view = Utils.findRequiredView(source, R.id.pk_rl_right_null, "field 'pkRlRightNull' and method 'onViewClicked'");
    target.pkRlRightNull = Utils.castView(view, R.id.pk_rl_right_null, "field 'pkRlRightNull'", LinearLayout.class);
    pkRlRightNullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pkRightImg = Utils.findRequiredViewAsType(source, R.id.pk_right_img, "field 'pkRightImg'", ImageView.class);
    target.pkRightName = Utils.findRequiredViewAsType(source, R.id.pk_right_name, "field 'pkRightName'", TextView.class);
    target.pkRightMajor = Utils.findRequiredViewAsType(source, R.id.pk_right_major, "field 'pkRightMajor'", TextView.class);
    target.pkRightTitle = Utils.findRequiredViewAsType(source, R.id.pk_right_title, "field 'pkRightTitle'", TextView.class);
    target.pkRlRight = Utils.findRequiredViewAsType(source, R.id.pk_rl_right, "field 'pkRlRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pk_btn, "field 'pkBtn' and method 'onViewClicked'");
    target.pkBtn = Utils.castView(view, R.id.pk_btn, "field 'pkBtn'", Button.class);
    pkBtnView = view;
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
    // Reading into a local before nulling the field marks the binding as cleared while the rest of
    // the method can still reach the target's fields.
    PKPrepareAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.pkOne = null;
    target.pkOneName = null;
    target.pkTwo = null;
    target.pkTwoName = null;
    target.pkLeftImg = null;
    target.pkLeftName = null;
    target.pkLeftMajor = null;
    target.rcLeft = null;
    target.viewLineLeft = null;
    target.pkLeftTitle = null;
    target.pkRlRightNull = null;
    target.pkRightImg = null;
    target.pkRightName = null;
    target.pkRightMajor = null;
    target.pkRightTitle = null;
    target.pkRlRight = null;
    target.pkBtn = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    pkRlRightNullView.setOnClickListener(null);
    pkRlRightNullView = null;
    pkBtnView.setOnClickListener(null);
    pkBtnView = null;
  }
}
