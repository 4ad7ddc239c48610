/*
 * Field lookups and click wiring are interleaved in the constructor, in the order the views are
 * looked up, so the first missing id stops binding at that point with an exception. Back, search
 * and submit each share one lookup between the activity field and the listener. The three View
 * fields hold those views only so unbind can remove their listeners. unbind nulls all eight
 * activity fields and then the listeners.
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

import com.fendenor.practice.ui.view.CircleImageView;
import com.fendenor.practice.R;

/**
 * Binds SetParentAct's views and routes the back, search and submit clicks to onViewClicked.
 */
public class SetParentAct_ViewBinding implements Unbinder {
  private SetParentAct target;

  private View ivBackView;

  private View tvSearchView;

  private View tvSubmitView;

  @UiThread
  public SetParentAct_ViewBinding(SetParentAct target) {
    // Looks the views up in the activity's decor view, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetParentAct_ViewBinding(final SetParentAct target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id reports every use of that
    // view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the type of the view already found instead of looking it up again.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that comes before the main thread has passed the last
    // accepted one, so a double tap on back runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // view2 is kept as a plain View, so no type check is made for it.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.etUid = Utils.findRequiredViewAsType(source, R.id.et_uid, "field 'etUid'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view under this id must be a CircleImageView; any other view type makes the binding fail
    // here.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The submit listener is set last, so it exists only if every lookup above succeeded.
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
    SetParentAct target = this.target;
    // target was nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.view2 = null;
    target.etUid = null;
    target.tvSearch = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvSubmit = null;

    // The listeners capture the final target, so clearing them releases the activity from these
    // views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
