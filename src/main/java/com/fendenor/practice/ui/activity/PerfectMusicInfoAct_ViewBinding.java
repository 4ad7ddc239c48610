/*
 * Wires the views of a PerfectMusicInfoAct layout into the activity's fields and sends clicks on
 * four of them to its onViewClicked method, using ButterKnife's lookup helpers. The constructor
 * finds each required view under a root view, casts it to the field's type and stores it on the
 * target. For each clickable view it also keeps the view in a field of this binder, so unbind can
 * detach the listener later. unbind clears the target's fields and those listeners and may run
 * only once.
 */
package com.fendenor.practice.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendenor.practice.R;
import com.fendenor.practice.ui.view.CommonPopItemLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class PerfectMusicInfoAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null is how unbind detects a second call.
   */
  private PerfectMusicInfoAct target;

  /**
   * Kept, like the three view fields below, only so unbind can remove the click listener it set.
   */
  private View cpiMajorView;

  private View ivPlayCenterView;

  private View titleLeftView;

  private View tvUploadView;

  @UiThread
  public PerfectMusicInfoAct_ViewBinding(PerfectMusicInfoAct target) {
    // Searches the whole window decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectMusicInfoAct_ViewBinding(final PerfectMusicInfoAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string is used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.cpi_major, "field 'cpi_major' and method 'onViewClicked'");
    target.cpi_major = Utils.castView(view, R.id.cpi_major, "field 'cpi_major'", CommonPopItemLayout.class);
    cpiMajorView = view;
    // Each of the four handlers calls the same onViewClicked and passes the clicked view, so that
    // method must tell the sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need a field
    // but no click handler.
    target.cpi_name = Utils.findRequiredViewAsType(source, R.id.cpi_name, "field 'cpi_name'", CommonPopItemLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.seekbar_volume = Utils.findRequiredViewAsType(source, R.id.seekbar_volume, "field 'seekbar_volume'", SeekBar.class);
    target.tv_name_banzou = Utils.findRequiredViewAsType(source, R.id.tv_name_banzou, "field 'tv_name_banzou'", TextView.class);
    target.tv_time_left = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'tv_time_left'", TextView.class);
    target.tv_time_right = Utils.findRequiredViewAsType(source, R.id.tv_time_right, "field 'tv_time_right'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_center, "field 'iv_play_center' and method 'onViewClicked'");
    target.iv_play_center = Utils.castView(view, R.id.iv_play_center, "field 'iv_play_center'", ImageView.class);
    ivPlayCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.ll_pop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'll_pop'", RelativeLayout.class);
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    target.av_loading = Utils.findRequiredViewAsType(source, R.id.av_loading, "field 'av_loading'", AVLoadingIndicatorView.class);
    // title_left and tv_upload have no field on the activity, so this binder's own field is the
    // only reference kept to them.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onViewClicked'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onViewClicked'");
    tvUploadView = view;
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
    PerfectMusicInfoAct target = this.target;
    // A second unbind ends here with an exception instead of dereferencing views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpi_major = null;
    target.cpi_name = null;
    target.seekBar = null;
    target.seekbar_volume = null;
    target.tv_name_banzou = null;
    target.tv_time_left = null;
    target.tv_time_right = null;
    target.tv_desc = null;
    target.iv_play_center = null;
    target.ll_result = null;
    target.ll_pop = null;
    target.iv_result = null;
    target.av_loading = null;

    // Removing the listeners drops the anonymous listeners' references to the activity held by
    // these views.
    cpiMajorView.setOnClickListener(null);
    cpiMajorView = null;
    ivPlayCenterView.setOnClickListener(null);
    ivPlayCenterView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
  }
}
