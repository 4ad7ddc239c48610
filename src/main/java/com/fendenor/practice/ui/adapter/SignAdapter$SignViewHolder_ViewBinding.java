/*
 * Links and unlinks the text field of a SignAdapter row holder. The constructor finds the view
 * with id text in the row and stores it in tvText. unbind nulls it and throws if called a second
 * time.
 */
package com.fendenor.practice.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendenor.practice.R;

public class SignAdapter$SignViewHolder_ViewBinding implements Unbinder {
  private SignAdapter.SignViewHolder target;

  @UiThread
  public SignAdapter$SignViewHolder_ViewBinding(SignAdapter.SignViewHolder target,
      View source) {
    this.target = target;

    // Throws when the row has no view with id text or that view is not a TextView.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignAdapter.SignViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the null check and throws.
    this.target = null;

    target.tvText = null;
  }
}
