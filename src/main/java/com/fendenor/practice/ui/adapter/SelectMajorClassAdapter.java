/*
 * Renders each MajorBean from a teacher-major detail as a label holding its major class name. The
 * label is marked selected with white text when the bean's isSelected flag is true, and unselected
 * with grey text otherwise.
 */
package com.fendenor.practice.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.TeacherMajorDetailBean;

import java.util.List;

public class SelectMajorClassAdapter
        extends BaseQuickAdapter<TeacherMajorDetailBean.MajorBean, BaseViewHolder> {
    public SelectMajorClassAdapter(int layoutResId, @Nullable List<TeacherMajorDetailBean.MajorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherMajorDetailBean.MajorBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getMajor_class_name());
        // Setting selection and colour on every bind means the label reflects only the current
        // bean, even when RecyclerView reuses a row.
        tvName.setSelected(item.isSelected());
        if(item.isSelected()){
            tvName.setTextColor(ContextCompat.getColor(mContext,R.color.color_white));
        }else{
            tvName.setTextColor(ContextCompat.getColor(mContext,R.color.color_999));
        }
    }
}
