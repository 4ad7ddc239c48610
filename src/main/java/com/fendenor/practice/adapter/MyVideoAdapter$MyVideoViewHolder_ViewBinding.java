/*
 * Copies the views of one MyVideoAdapter row into the fields of its MyVideoViewHolder, and clears
 * them again later. The holder's constructor calls ButterKnife.bind, which creates this binder.
 * The constructor fills all twelve fields from the inflated row. unbind nulls the same twelve
 * fields and can run only once.
 */
package com.fendenor.practice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendenor.practice.R;

public class MyVideoAdapter$MyVideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that null is how a second unbind is
   * detected.
   */
  private MyVideoAdapter.MyVideoViewHolder target;

  @UiThread
  public MyVideoAdapter$MyVideoViewHolder_ViewBinding(MyVideoAdapter.MyVideoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find the id in source with the stated view type, or findRequiredViewAsType
    // throws and the quoted field text names the failing field. Every id here must therefore exist
    // in the row layout.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tvPlayCount'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    // tvRecommand is looked up under R.id.tv_recommend as an ImageView, which matches its declared
    // type in the holder.
    target.tvRecommand = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommand'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoAdapter.MyVideoViewHolder target = this.target;
    // Clearing target before the fields makes unbind one-shot: a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvName = null;
    target.tvPlayCount = null;
    target.tvLikeCount = null;
    target.rl1 = null;
    target.tvTitle = null;
    target.tvMajor = null;
    target.tvContent = null;
    target.ivDelete = null;
    target.tvRead = null;
    target.tvRecommand = null;
    target.tvDate = null;
  }
}
