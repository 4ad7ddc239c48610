/*
 * Connects SettingAct's annotated fields and handlers to the views of its layout, and later
 * detaches them. The constructor looks up each view by id and casts it into the target's field.
 * For views that have handlers, it installs a listener that forwards to onViewClicked or
 * onCheckChanged and keeps the view in a private field. unbind uses those kept views to remove the
 * listeners and clears every target field, so it can succeed only once per binding.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendenor.practice.R;
import com.fendenor.practice.ui.view.CommonSettingLayout;
import com.fendenor.practice.ui.view.CommonTitleLayout;

public class SettingAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private SettingAct target;

  /**
   * Each of these view fields holds a view that received a listener, kept only so unbind can
   * remove that listener later.
   */
  private View setRlAccountView;

  private View setRlClearView;

  private View setRlAboutView;

  private View setRlOrderView;

  private View setRlMajorView;

  private View setRlOrgView;

  private View tbJPushView;

  private View tvPayView;

  private View tvExitView;

  private View setRlGenderView;

  @UiThread
  public SettingAct_ViewBinding(SettingAct target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAct_ViewBinding(final SettingAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleLayout'", CommonTitleLayout.class);
    view = Utils.findRequiredView(source, R.id.set_rl_account, "field 'setRlAccount' and method 'onViewClicked'");
    target.setRlAccount = Utils.castView(view, R.id.set_rl_account, "field 'setRlAccount'", CommonSettingLayout.class);
    setRlAccountView = view;
    // The debouncing listener filters rapid repeat clicks; each accepted click passes the clicked
    // view on, so the target's switch can tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_rl_clear, "field 'setRlClear' and method 'onViewClicked'");
    target.setRlClear = Utils.castView(view, R.id.set_rl_clear, "field 'setRlClear'", CommonSettingLayout.class);
    setRlClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_rl_about, "field 'setRlAbout' and method 'onViewClicked'");
    target.setRlAbout = Utils.castView(view, R.id.set_rl_about, "field 'setRlAbout'", CommonSettingLayout.class);
    setRlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_rl_order, "field 'setRlOrder' and method 'onViewClicked'");
    target.setRlOrder = Utils.castView(view, R.id.set_rl_order, "field 'setRlOrder'", CommonSettingLayout.class);
    setRlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The location and version rows get fields only; SettingAct sets the location switch's
    // listener itself.
    target.set_rl_location = Utils.findRequiredViewAsType(source, R.id.set_rl_location, "field 'set_rl_location'", CommonSettingLayout.class);
    target.setRlVersion = Utils.findRequiredViewAsType(source, R.id.set_rl_version, "field 'setRlVersion'", CommonSettingLayout.class);
    view = Utils.findRequiredView(source, R.id.set_rl_major, "field 'setRlMajor' and method 'onViewClicked'");
    target.setRlMajor = Utils.castView(view, R.id.set_rl_major, "field 'setRlMajor'", CommonSettingLayout.class);
    setRlMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_rl_org, "field 'set_rl_org' and method 'onViewClicked'");
    target.set_rl_org = Utils.castView(view, R.id.set_rl_org, "field 'set_rl_org'", CommonSettingLayout.class);
    setRlOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toggle gets a checked-change listener rather than a click listener, and it forwards both
    // the button and its new state.
    view = Utils.findRequiredView(source, R.id.setting_tog, "field 'tbJPush' and method 'onCheckChanged'");
    target.tbJPush = Utils.castView(view, R.id.setting_tog, "field 'tbJPush'", ToggleButton.class);
    tbJPushView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The gender row has no field in the target, so only its view is kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.set_rl_gender, "method 'onViewClicked'");
    setRlGenderView = view;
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
    // The target is read into a local and the field is cleared first, so a repeat call fails with
    // IllegalStateException instead of clearing again.
    SettingAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.setRlAccount = null;
    target.setRlClear = null;
    target.setRlAbout = null;
    target.setRlOrder = null;
    target.set_rl_location = null;
    target.setRlVersion = null;
    target.setRlMajor = null;
    target.set_rl_org = null;
    target.tbJPush = null;
    target.tvPay = null;
    target.tvExit = null;

    // Listeners are removed from the kept views after the target fields are nulled; the toggle
    // needs a cast because the checked-change setter belongs to CompoundButton.
    setRlAccountView.setOnClickListener(null);
    setRlAccountView = null;
    setRlClearView.setOnClickListener(null);
    setRlClearView = null;
    setRlAboutView.setOnClickListener(null);
    setRlAboutView = null;
    setRlOrderView.setOnClickListener(null);
    setRlOrderView = null;
    setRlMajorView.setOnClickListener(null);
    setRlMajorView = null;
    setRlOrgView.setOnClickListener(null);
    setRlOrgView = null;
    ((CompoundButton) tbJPushView).setOnCheckedChangeListener(null);
    tbJPushView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    setRlGenderView.setOnClickListener(null);
    setRlGenderView = null;
  }
}
