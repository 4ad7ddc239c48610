/*
 * Looks up twelve views of VideoPlayerFrag's layout by id and assigns each to a field of the
 * fragment, so those fields must be package-visible. unbind nulls all twelve, so the fragment no
 * longer holds the view tree, and it can be called only once. Each lookup in the constructor
 * throws if its id is absent from the source view or has an incompatible type.
 */
package com.fendenor.practice.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendenor.practice.R;
import com.fendenor.practice.ui.view.MyRecyclerView;
import com.fendenor.practice.ui.view.PressedView;

public class VideoPlayerFrag_ViewBinding implements Unbinder {
  private VideoPlayerFrag target;

  @UiThread
  public VideoPlayerFrag_ViewBinding(VideoPlayerFrag target, View source) {
    this.target = target;

    // rl_list is the custom MyRecyclerView, while rv_comment on the next line is a plain
    // RecyclerView bound from the shared recycler_view id.
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", MyRecyclerView.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rv_comment'", RecyclerView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    // commit is fetched as a plain View with no type check, so any view type with that id
    // satisfies it.
    target.commit = Utils.findRequiredView(source, R.id.commit, "field 'commit'");
    target.tv_shape = Utils.findRequiredViewAsType(source, R.id.tv_shape, "field 'tv_shape'", TextView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.rl_comment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
    target.et_context = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'et_context'", EditText.class);
    target.iv_mode = Utils.findRequiredViewAsType(source, R.id.iv_mode, "field 'iv_mode'", CheckBox.class);
    // recorderview is bound as the custom PressedView type.
    target.recorderview = Utils.findRequiredViewAsType(source, R.id.recorderview, "field 'recorderview'", PressedView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerFrag target = this.target;
    // The target is nulled before the fields, so a repeated call throws here instead of touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is reset, which releases the fragment's references to
    // the views.
    target.rl_list = null;
    target.rv_comment = null;
    target.button = null;
    target.commit = null;
    target.tv_shape = null;
    target.rl_root = null;
    target.tv_title = null;
    target.tv_send = null;
    target.rl_comment = null;
    target.et_context = null;
    target.iv_mode = null;
    target.recorderview = null;
  }
}
