/*
 * Shows each teacher-major item as one label joining the major and class names with " > ". The
 * label's selected and clickable states come from the bean. For example, major "Art" and class
 * "Two" give "Art > Two".
 */
package com.fendenor.practice.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.TeacherMajorBean;

import java.util.List;

public class TeachermajorAdapter extends BaseQuickAdapter<TeacherMajorBean,BaseViewHolder> {
    public TeachermajorAdapter(int layoutResId, @Nullable List<TeacherMajorBean> data) {
        super(layoutResId, data);
    }





    @Override
    protected void convert(BaseViewHolder helper, TeacherMajorBean item) {
        helper.setText(R.id.tv_name, item.getMajor_name()+" > "+item.getClass_name());
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setSelected(item.isSelected());
        // Both flags are set on every bind, so a reused label never keeps the previous item's
        // selection or clickability.
        tvName.setClickable(item.isCliclable());


    }
}
