/*
 * Connects UserMineFrag to its inflated layout. The constructor looks up each view by id, stores
 * it in the fragment's matching field, and gives nine views a DebouncingOnClickListener that
 * forwards every click to onClickChanged. Those clickable views are also kept in this object's own
 * fields so unbind can detach their listeners later. unbind reverses the work by nulling the
 * fragment's view fields and clearing each listener, and it throws if called a second time.
 */
package com.fendenor.practice.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendenor.practice.R;
import com.fendenor.practice.ui.view.CircleImage;

public class UserMineFrag_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is what rejects a second unbind call.
   */
  private UserMineFrag target;

  /**
   * Held only so unbind can remove the click listeners. rl_3, title_img_right, iv_share, tv_copy
   * and tv_withdraw_money have no fragment field, so these are their only references here.
   */
  private View iconMinus1View;
  private View iconPlus1View;
  private View iconMinus2View;
  private View iconPlus2View;
  private View rl3View;
  private View titleImgRightView;
  private View ivShareView;
  private View tvCopyView;
  private View tvWithdrawMoneyView;

  @UiThread
  public UserMineFrag_ViewBinding(final UserMineFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type. The quoted description names the field in that error.
    target.stu_content = Utils.findRequiredViewAsType(source, R.id.stu_content, "field 'stu_content'", LinearLayout.class);
    target.te_content = Utils.findRequiredViewAsType(source, R.id.te_content, "field 'te_content'", LinearLayout.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_home_avatar, "field 'iv_avatar'", CircleImage.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_uid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tv_uid'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv10, "field 'tv10'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv20 = Utils.findRequiredViewAsType(source, R.id.tv20, "field 'tv20'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
    target.tv_today_w = Utils.findRequiredViewAsType(source, R.id.tv_today_w, "field 'tv_today_w'", TextView.class);
    target.tv_today_a = Utils.findRequiredViewAsType(source, R.id.tv_today_a, "field 'tv_today_a'", TextView.class);
    target.tv_all_w = Utils.findRequiredViewAsType(source, R.id.tv_all_w, "field 'tv_all_w'", TextView.class);
    target.tv_all_a = Utils.findRequiredViewAsType(source, R.id.tv_all_a, "field 'tv_all_a'", TextView.class);
    // For views with both a field and a click handler, the view is looked up once, cast for the
    // field, then given the listener.
    view = Utils.findRequiredView(source, R.id.icon_minus1, "field 'icon_minus1' and method 'onClickChanged'");
    target.icon_minus1 = Utils.castView(view, R.id.icon_minus1, "field 'icon_minus1'", ImageView.class);
    iconMinus1View = view;
    // The debouncing wrapper ignores a click that comes too soon after another, even one on a
    // different bound view. Otherwise it passes the view to onClickChanged, which switches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChanged(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_plus1, "field 'icon_plus1' and method 'onClickChanged'");
    target.icon_plus1 = Utils.castView(view, R.id.icon_plus1, "field 'icon_plus1'", ImageView.class);
    iconPlus1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChanged(p0);
      }
    });
    target.tv_card_num1 = Utils.findRequiredViewAsType(source, R.id.tv_card_num1, "field 'tv_card_num1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_minus2, "field 'icon_minus2' and method 'onClickChanged'");
    target.icon_minus2 = Utils.castView(view, R.id.icon_minus2, "field 'icon_minus2'", ImageView.class);
    iconMinus2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChanged(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_plus2, "field 'icon_plus2' and method 'onClickChanged'");
    target.icon_plus2 = Utils.castView(view, R.id.icon_plus2, "field 'icon_plus2'", ImageView.class);
    iconPlus2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChanged(p0);
      }
    });
    target.tv_card_num2 = Utils.findRequiredViewAsType(source, R.id.tv_card_num2, "field 'tv_card_num2'", TextView.class);
    // rl_3 and the four views after it are bound for clicks only; onClickChanged tells them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.rl_3, "method 'onClickChanged'");
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChanged(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_img_right, "method 'onClickChanged'");
    titleImgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChanged(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClickChanged'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChanged(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClickChanged'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChanged(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_money, "method 'onClickChanged'");
    tvWithdrawMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChanged(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMineFrag target = this.target;
    // Guards against a second unbind: target is cleared just below, so the next call finds null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to the old view tree, so any fragment code
    // that touches them after unbind gets null.
    target.stu_content = null;
    target.te_content = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_uid = null;
    target.tv1 = null;
    target.tv10 = null;
    target.tv2 = null;
    target.tv20 = null;
    target.tv3 = null;
    target.tv_withdraw = null;
    target.tv_today_w = null;
    target.tv_today_a = null;
    target.tv_all_w = null;
    target.tv_all_a = null;
    target.icon_minus1 = null;
    target.icon_plus1 = null;
    target.tv_card_num1 = null;
    target.icon_minus2 = null;
    target.icon_plus2 = null;
    target.tv_card_num2 = null;

    // Each listener is cleared before its reference is dropped, so these views no longer call back
    // into the fragment.
    iconMinus1View.setOnClickListener(null);
    iconMinus1View = null;
    iconPlus1View.setOnClickListener(null);
    iconPlus1View = null;
    iconMinus2View.setOnClickListener(null);
    iconMinus2View = null;
    iconPlus2View.setOnClickListener(null);
    iconPlus2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    titleImgRightView.setOnClickListener(null);
    titleImgRightView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvWithdrawMoneyView.setOnClickListener(null);
    tvWithdrawMoneyView = null;
  }
}
