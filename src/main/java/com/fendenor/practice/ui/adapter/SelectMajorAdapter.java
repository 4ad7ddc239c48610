/*
 * Renders each teacher-major item as a single name label, using the same selection styling as the
 * class picker. When isSelected is true the label is selected with white text; when false it is
 * unselected with grey text.
 */
package com.fendenor.practice.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.TeacherMajorBean;

import java.util.List;

public class SelectMajorAdapter
        extends BaseQuickAdapter<TeacherMajorBean, BaseViewHolder> {
    public SelectMajorAdapter(int layoutResId, @Nullable List<TeacherMajorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherMajorBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        // Colour is written in both branches so a recycled label never shows the previous item's
        // colour.
        tvName.setSelected(item.isSelected());
        if(item.isSelected()){
            tvName.setTextColor(ContextCompat.getColor(mContext,R.color.color_white));
        }else{
            tvName.setTextColor(ContextCompat.getColor(mContext,R.color.color_999));
        }
    }
}
