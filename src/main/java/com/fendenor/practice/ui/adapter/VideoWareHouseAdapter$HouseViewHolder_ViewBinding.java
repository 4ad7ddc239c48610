/*
 * Binds the eight views of a VideoWareHouseAdapter.HouseViewHolder from its item view, and later
 * clears them. The constructor finds each view id inside the source view and stores the view on
 * the holder. unbind nulls those same fields and may run only once for each binding object.
 */
package com.fendenor.practice.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendenor.practice.R;

public class VideoWareHouseAdapter$HouseViewHolder_ViewBinding implements Unbinder {
  private VideoWareHouseAdapter.HouseViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or if the view is not of the requested
   * class; the quoted field name is used in that error message.
   */
  @UiThread
  public VideoWareHouseAdapter$HouseViewHolder_ViewBinding(VideoWareHouseAdapter.HouseViewHolder target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tvPlayCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled first, so a second unbind call hits the
    // null check and throws instead of clearing again.
    VideoWareHouseAdapter.HouseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvLikeCount = null;
    target.tvPlayCount = null;
    target.tvTitle = null;
    target.tvMajor = null;
    target.tvContent = null;
    target.tvDate = null;
  }
}
