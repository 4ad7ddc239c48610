/*
 * Links and unlinks the text field of a search-record row holder. The constructor finds tv_record
 * in the row view and stores it on the holder. unbind nulls that field again and may run only once
 * per binding.
 */
package com.fendenor.practice.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendenor.practice.R;

public class SearchRecordsAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private SearchRecordsAdapter.RecordViewHolder target;

  @UiThread
  public SearchRecordsAdapter$RecordViewHolder_ViewBinding(
      SearchRecordsAdapter.RecordViewHolder target, View source) {
    this.target = target;

    // Throws if the row view has no tv_record or if that view is not a TextView.
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRecordsAdapter.RecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field means a second unbind reads null and throws.
    this.target = null;

    target.tvRecord = null;
  }
}
