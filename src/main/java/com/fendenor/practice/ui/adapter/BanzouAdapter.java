/*
 * Fills each accompaniment row straight from the bean's public fields. The edit and delete buttons
 * are registered so that taps reach the adapter's child-click listener along with the row
 * position.
 */
package com.fendenor.practice.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.BanzouListResult;

import java.util.List;

/**
 * Uploaded accompaniments: title, uploader and length, with edit (tv_edit) and delete (tv_del)
 * buttons reported as child clicks.
 */
public class BanzouAdapter extends BaseQuickAdapter<BanzouListResult.BanzouBean, BaseViewHolder> {
    public BanzouAdapter(int layoutResId, @Nullable List<BanzouListResult.BanzouBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BanzouListResult.BanzouBean item) {
        // Null fields show as empty text, and longtime is shown as given with no formatting.
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_name, item.user_name)
                .setText(R.id.tv_time, item.longtime)
                .addOnClickListener(R.id.tv_edit, R.id.tv_del);
    }
}
