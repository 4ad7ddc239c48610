/*
 * Binds the nine views of a SelectVideoAdapter row to SelectVideoViewHolder fields and clears them
 * on unbind. The holder's constructor reaches this binder through ButterKnife.bind. Every id
 * listed here must therefore exist in item_my_video, the layout that holder inflates.
 */
package com.fendenor.practice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendenor.practice.R;

public class SelectVideoAdapter$SelectVideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is the guard against a second call.
   */
  private SelectVideoAdapter.SelectVideoViewHolder target;

  @UiThread
  public SelectVideoAdapter$SelectVideoViewHolder_ViewBinding(
      SelectVideoAdapter.SelectVideoViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, when the id is absent from source or
    // has a different view type.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tvPlayCount'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    // rlSelect is the layout the adapter shows or hides from the bean's selection state.
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVideoAdapter.SelectVideoViewHolder target = this.target;
    // A second call lands here because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvPlayCount = null;
    target.tvLikeCount = null;
    target.tvTitle = null;
    target.tvMajor = null;
    target.tvContent = null;
    target.ivDelete = null;
    target.rlSelect = null;
  }
}
