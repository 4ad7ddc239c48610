/*
 * Connects PerfectInfoAct to its views: it fills the activity's twelve view fields from the given
 * root view and gives seven clickable views debounced listeners that call onViewClicked. The
 * activity then tells clicks apart by view id. The seven views are also kept in fields here, so
 * unbind can remove their listeners after it has cleared every field on the activity. A second
 * unbind throws.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendenor.practice.R;
import com.fendenor.practice.ui.view.CommonPopItemLayout;
import com.fendenor.practice.ui.view.CommonTitleLayout;

public class PerfectInfoAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PerfectInfoAct target;

  /**
   * view2131296603, view2131296604 and view2131296605 hold the birthday, gender and major rows,
   * kept only so unbind can detach their listeners.
   */
  private View view2131296603;

  private View view2131296604;

  private View view2131296605;

  private View ivAvatarView;

  private View tvNextView;

  private View tvSkipView;

  /**
   * Holds title_left, which gets a listener but has no matching field in the activity.
   */
  private View view2131297360;

  @UiThread
  public PerfectInfoAct_ViewBinding(PerfectInfoAct target) {
    // Searches the window's decor view, so the activity's layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInfoAct_ViewBinding(final PerfectInfoAct target, View source) {
    this.target = target;

    View view;
    target.titlaBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlaBar'", CommonTitleLayout.class);
    // A view that is both a field and a click target is looked up once, cast to the field's type
    // and given the listener. A missing view or a wrong type throws an error naming the quoted
    // field.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'onViewClicked'");
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    ivAvatarView = view;
    // Debounced so that a rapid repeat tap is ignored, which keeps double taps from opening two
    // pickers or submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_major_desc = Utils.findRequiredViewAsType(source, R.id.tv_major_desc, "field 'tv_major_desc'", TextView.class);
    target.ll_org = Utils.findRequiredViewAsType(source, R.id.ll_org, "field 'll_org'", LinearLayout.class);
    target.switch_location = Utils.findRequiredViewAsType(source, R.id.switch_location, "field 'switch_location'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.cpi_birthday, "field 'cpi_birthday' and method 'onViewClicked'");
    target.cpi_birthday = Utils.castView(view, R.id.cpi_birthday, "field 'cpi_birthday'", CommonPopItemLayout.class);
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cpi_gender, "field 'cpi_gender' and method 'onViewClicked'");
    target.cpi_gender = Utils.castView(view, R.id.cpi_gender, "field 'cpi_gender'", CommonPopItemLayout.class);
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cpi_major, "field 'cpi_major' and method 'onViewClicked'");
    target.cpi_major = Utils.castView(view, R.id.cpi_major, "field 'cpi_major'", CommonPopItemLayout.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cpi_name = Utils.findRequiredViewAsType(source, R.id.cpi_name, "field 'cpi_name'", CommonPopItemLayout.class);
    target.cpi_org = Utils.findRequiredViewAsType(source, R.id.cpi_org, "field 'cpi_org'", CommonPopItemLayout.class);
    // title_left is looked up only for its click, which makes onViewClicked finish the activity.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClicked'");
    view2131297360 = view;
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
    // Reading and clearing target first makes a second call fail with IllegalStateException
    // instead of running the cleanup again.
    PerfectInfoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlaBar = null;
    target.iv_avatar = null;
    target.tvNext = null;
    target.tvSkip = null;
    target.tv_major_desc = null;
    target.ll_org = null;
    target.switch_location = null;
    target.cpi_birthday = null;
    target.cpi_gender = null;
    target.cpi_major = null;
    target.cpi_name = null;
    target.cpi_org = null;

    // The view references kept here still point to the views after the activity's fields are
    // nulled, so the listeners can be removed from them.
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    view2131297360.setOnClickListener(null);
    view2131297360 = null;
  }
}
