/*
 * Renders each class item as a name label. The label's selected state and text colour follow the
 * item's isSelected flag: white text when selected, grey otherwise. mContext comes from the
 * BaseQuickAdapter superclass.
 */
package com.fendenor.practice.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.ClassBean;

import java.util.List;

public class SelectClassAdapter
        extends BaseQuickAdapter<ClassBean, BaseViewHolder> {
    public SelectClassAdapter(int layoutResId, @Nullable List<ClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        // Both selected state and colour are set on every call, so a recycled row keeps nothing
        // from the item it showed before.
        tvName.setSelected(item.isSelected());
        if(item.isSelected()){
            tvName.setTextColor(ContextCompat.getColor(mContext,R.color.color_white));
        }else{
            tvName.setTextColor(ContextCompat.getColor(mContext,R.color.color_999));
        }
    }
}
