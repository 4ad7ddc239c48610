/*
 * Connects the fields of SelectTeacherAct to views looked up by id under a root view, and sends
 * taps on six of those views to the activity's onViewClicked. The one-argument constructor uses
 * the activity's window decor view as that root. unbind reverses the work: it clears every field
 * it filled, detaches the six listeners, and may run only once per instance.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendenor.practice.R;

public class SelectTeacherAct_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private SelectTeacherAct target;

  /**
   * Each of these View fields keeps a view that got a click listener, so unbind can detach it
   * later; views bound without a listener are not kept here.
   */
  private View ivBackView;

  private View tvFliterView;

  private View tvSearchView;

  private View tvNextView;

  private View tvSubmitView;

  private View tvResetView;

  @UiThread
  public SelectTeacherAct_ViewBinding(SelectTeacherAct target) {
    // Searching from the decor view finds ids anywhere in the window, so the activity's content
    // view must already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTeacherAct_ViewBinding(final SelectTeacherAct target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field, kept for
    // unbind, then given a listener.
    View view;
    // The description string is the text a required lookup reports when the id is not in the
    // hierarchy.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All six listeners call the same onViewClicked, so the activity must tell them apart by the
    // id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single call and are not remembered by
    // this binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fliter, "field 'tvFliter' and method 'onViewClicked'");
    target.tvFliter = Utils.castView(view, R.id.tv_fliter, "field 'tvFliter'", TextView.class);
    tvFliterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTeacherid = Utils.findRequiredViewAsType(source, R.id.et_teacherid, "field 'etTeacherid'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // target.view and v2 are bound as plain View with no cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.tvTypeChild = Utils.findRequiredViewAsType(source, R.id.tv_type_child, "field 'tvTypeChild'", TextView.class);
    target.rvTypeChild = Utils.findRequiredViewAsType(source, R.id.rv_type_child, "field 'rvTypeChild'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTeacherAct target = this.target;
    // A second call fails here instead of dereferencing the views nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binding no longer refers to the activity even though the work
    // below continues.
    this.target = null;

    // Nulling the activity's fields stops it holding views after they are unbound.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFliter = null;
    target.etTeacherid = null;
    target.tvSearch = null;
    target.rvList = null;
    target.tvNext = null;
    target.tv1 = null;
    target.view = null;
    target.tvType = null;
    target.rvType = null;
    target.v2 = null;
    target.tvTypeChild = null;
    target.rvTypeChild = null;
    target.tvSubmit = null;
    target.tvReset = null;
    target.drawer = null;

    // Each listener captured the activity, so removing it breaks the link from the view back to
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFliterView.setOnClickListener(null);
    tvFliterView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
