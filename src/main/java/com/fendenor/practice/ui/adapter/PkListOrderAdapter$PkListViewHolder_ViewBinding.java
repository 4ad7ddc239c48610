/*
 * Connects a PkListOrderAdapter.PkListViewHolder to the views of its inflated row. The constructor
 * looks up each id in the source view and stores the view in the holder's matching field, and
 * unbind later sets those fields back to null. ButterKnife.bind in the holder's constructor finds
 * this class by the holder's name. Because of that, the class name and this field list must stay
 * in step with the holder's @BindView fields.
 */
package com.fendenor.practice.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendenor.practice.R;

public class PkListOrderAdapter$PkListViewHolder_ViewBinding implements Unbinder {
  private PkListOrderAdapter.PkListViewHolder target;

  @UiThread
  public PkListOrderAdapter$PkListViewHolder_ViewBinding(PkListOrderAdapter.PkListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view has another type. The quoted field description goes into that message, so a
    // wrong id fails when the holder is created, not later on first use.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_head_left, "field 'ivHeadLeft'", ImageView.class);
    target.tvNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_name_left, "field 'tvNameLeft'", TextView.class);
    target.tvTypeLeft = Utils.findRequiredViewAsType(source, R.id.tv_type_left, "field 'tvTypeLeft'", TextView.class);
    target.pkClickLeft = Utils.findRequiredViewAsType(source, R.id.pk_click_left, "field 'pkClickLeft'", RadioButton.class);
    target.ivHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
    target.tvNameRight = Utils.findRequiredViewAsType(source, R.id.tv_name_right, "field 'tvNameRight'", TextView.class);
    target.tvTypeRight = Utils.findRequiredViewAsType(source, R.id.tv_type_right, "field 'tvTypeRight'", TextView.class);
    target.pkClickRight = Utils.findRequiredViewAsType(source, R.id.pk_click_right, "field 'pkClickRight'", RadioButton.class);
    target.ivWinLeft = Utils.findRequiredViewAsType(source, R.id.iv_win_left, "field 'ivWinLeft'", ImageView.class);
    target.ivWinRight = Utils.findRequiredViewAsType(source, R.id.iv_win_right, "field 'ivWinRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PkListOrderAdapter.PkListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so the holder no longer
    // keeps those views alive after unbinding.
    target.llTop = null;
    target.tvTime = null;
    target.ivHeadLeft = null;
    target.tvNameLeft = null;
    target.tvTypeLeft = null;
    target.pkClickLeft = null;
    target.ivHeadRight = null;
    target.tvNameRight = null;
    target.tvTypeRight = null;
    target.pkClickRight = null;
    target.ivWinLeft = null;
    target.ivWinRight = null;
  }
}
