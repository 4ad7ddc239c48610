/*
 * Wires PKDetailsAct to its layout: the constructor looks up each required view under a root view,
 * casts it to the field's declared type and stores it on the activity. Taps on six of those views
 * are all routed to the activity's single onViewClicked handler, which must tell them apart by
 * view id. The six clickable views are also kept in this object so that unbind can later detach
 * their listeners. unbind nulls every field the constructor set and may run only once; a second
 * call throws IllegalStateException.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCRelativeLayout;
import com.fendenor.practice.R;
import com.fendenor.practice.ui.view.countdown.TimeViewComm;

public class PKDetailsAct_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null marks the bindings as already
   * cleared.
   */
  private PKDetailsAct target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own field for this view is
   * nulled before the listeners are detached.
   */
  private View pkClickLefeClickable;
  private View pkClickClickable;
  private View ivBackClickable;
  private View ivShareClickable;
  private View rcLeftClickable;
  private View rcRightClickable;

  @UiThread
  public PKDetailsAct_ViewBinding(PKDetailsAct target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window; setContentView must already have run or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PKDetailsAct_ViewBinding(final PKDetailsAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // quoted description names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Lookup and cast are split here because the same View is needed three times: for the field,
    // for the saved reference and for the listener.
    view = Utils.findRequiredView(source, R.id.pk_click_lefe, "field 'pkClickLefe' and method 'onViewClicked'");
    target.pkClickLefe = Utils.castView(view, R.id.pk_click_lefe, "field 'pkClickLefe'", RadioButton.class);
    pkClickLefeClickable = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous click has
    // been handled, so fast double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this handler and passes itself as p0, so the activity
        // switches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pk_click, "field 'pkClick' and method 'onViewClicked'");
    target.pkClick = Utils.castView(view, R.id.pk_click, "field 'pkClick'", RadioButton.class);
    pkClickClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on are display-only: they are bound to fields but get no listener, so
    // unbind has nothing to detach for them.
    target.pkOne = Utils.findRequiredViewAsType(source, R.id.pk_one, "field 'pkOne'", ImageView.class);
    target.pkTwo = Utils.findRequiredViewAsType(source, R.id.pk_two, "field 'pkTwo'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TimeViewComm.class);
    target.pkOneImg = Utils.findRequiredViewAsType(source, R.id.pk_one_img, "field 'pkOneImg'", ImageView.class);
    target.pkOneName = Utils.findRequiredViewAsType(source, R.id.pk_one_name, "field 'pkOneName'", TextView.class);
    target.pkOneMajor = Utils.findRequiredViewAsType(source, R.id.pk_one_major, "field 'pkOneMajor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rc_left, "field 'rcLeft' and method 'onViewClicked'");
    target.rcLeft = Utils.castView(view, R.id.rc_left, "field 'rcLeft'", RCRelativeLayout.class);
    rcLeftClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.viewLineLeft = Utils.findRequiredView(source, R.id.view_line_left, "field 'viewLineLeft'");
    target.pkOneTitle = Utils.findRequiredViewAsType(source, R.id.pk_one_title, "field 'pkOneTitle'", TextView.class);
    target.pkTwoImg = Utils.findRequiredViewAsType(source, R.id.pk_two_img, "field 'pkTwoImg'", ImageView.class);
    target.pkTwoName = Utils.findRequiredViewAsType(source, R.id.pk_two_name, "field 'pkTwoName'", TextView.class);
    target.pkTwoMajor = Utils.findRequiredViewAsType(source, R.id.pk_two_major, "field 'pkTwoMajor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rc_right, "field 'rcRight' and method 'onViewClicked'");
    target.rcRight = Utils.castView(view, R.id.rc_right, "field 'rcRight'", RCRelativeLayout.class);
    rcRightClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLineRight = Utils.findRequiredView(source, R.id.view_line_right, "field 'viewLineRight'");
    target.pkTwoTitle = Utils.findRequiredViewAsType(source, R.id.pk_two_title, "field 'pkTwoTitle'", TextView.class);
    target.pkName = Utils.findRequiredViewAsType(source, R.id.pk_name, "field 'pkName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.prop = Utils.findRequiredViewAsType(source, R.id.prop, "field 'prop'", TextView.class);
    target.pkProp = Utils.findRequiredViewAsType(source, R.id.pk_prop, "field 'pkProp'", TextView.class);
    target.ivWinLeft = Utils.findRequiredViewAsType(source, R.id.iv_win_left, "field 'ivWinLeft'", ImageView.class);
    target.ivWinRight = Utils.findRequiredViewAsType(source, R.id.iv_win_right, "field 'ivWinRight'", ImageView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.nameTool = Utils.findRequiredViewAsType(source, R.id.name_tool, "field 'nameTool'", TextView.class);
    target.pknameTool = Utils.findRequiredViewAsType(source, R.id.pkname_tool, "field 'pknameTool'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PKDetailsAct target = this.target;
    // Makes unbind one-shot; calling it twice, or after the bindings were already cleared, fails
    // here instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a failure later in this method still leaves the binding
    // marked as cleared.
    this.target = null;

    // Nulling the activity's references releases the view hierarchy, so the activity must not
    // touch these fields after unbind.
    target.recyclerView = null;
    target.pkClickLefe = null;
    target.pkClick = null;
    target.ivBack = null;
    target.ivShare = null;
    target.pkOne = null;
    target.pkTwo = null;
    target.tvTime = null;
    target.pkOneImg = null;
    target.pkOneName = null;
    target.pkOneMajor = null;
    target.rcLeft = null;
    target.viewLineLeft = null;
    target.pkOneTitle = null;
    target.pkTwoImg = null;
    target.pkTwoName = null;
    target.pkTwoMajor = null;
    target.rcRight = null;
    target.viewLineRight = null;
    target.pkTwoTitle = null;
    target.pkName = null;
    target.name = null;
    target.prop = null;
    target.pkProp = null;
    target.ivWinLeft = null;
    target.ivWinRight = null;
    target.tvEnd = null;
    target.ll = null;
    target.nameTool = null;
    target.pknameTool = null;

    // Listeners are removed through the saved references because the activity's fields for the
    // same views are already null at this point.
    pkClickLefeClickable.setOnClickListener(null);
    pkClickLefeClickable = null;
    pkClickClickable.setOnClickListener(null);
    pkClickClickable = null;
    ivBackClickable.setOnClickListener(null);
    ivBackClickable = null;
    ivShareClickable.setOnClickListener(null);
    ivShareClickable = null;
    rcLeftClickable.setOnClickListener(null);
    rcLeftClickable = null;
    rcRightClickable.setOnClickListener(null);
    rcRightClickable = null;
  }
}
