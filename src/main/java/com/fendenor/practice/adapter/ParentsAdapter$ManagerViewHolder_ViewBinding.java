/*
 * Binds the four views of a ParentsAdapter row to ManagerViewHolder fields and releases them
 * again. ManagerViewHolder's constructor triggers the binding through ButterKnife.bind. unbind
 * nulls the same fields and works only once.
 */
package com.fendenor.practice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendenor.practice.R;

public class ParentsAdapter$ManagerViewHolder_ViewBinding implements Unbinder {
  private ParentsAdapter.ManagerViewHolder target;

  @UiThread
  public ParentsAdapter$ManagerViewHolder_ViewBinding(ParentsAdapter.ManagerViewHolder target,
      View source) {
    this.target = target;

    // A missing id or wrong view type in source makes findRequiredViewAsType throw, naming the
    // quoted field.
    target.parentsImg = Utils.findRequiredViewAsType(source, R.id.parents_img, "field 'parentsImg'", ImageView.class);
    target.parentsDel = Utils.findRequiredViewAsType(source, R.id.parents_del, "field 'parentsDel'", ImageView.class);
    target.parentsName = Utils.findRequiredViewAsType(source, R.id.parents_name, "field 'parentsName'", TextView.class);
    // tvDelete is filled from R.id.tv_detail.
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentsAdapter.ManagerViewHolder target = this.target;
    // target is cleared first, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentsImg = null;
    target.parentsDel = null;
    target.parentsName = null;
    target.tvDelete = null;
  }
}
