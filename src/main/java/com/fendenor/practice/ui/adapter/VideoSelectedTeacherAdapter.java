/*
 * Renders each TeacherAndMajorBean as a list row with the name, a "major > class" line and a
 * selection mark; BaseQuickAdapter calls convert for each row it binds.
 */
package com.fendenor.practice.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.TeacherAndMajorBean;

import java.util.List;

public class VideoSelectedTeacherAdapter extends BaseQuickAdapter<TeacherAndMajorBean, BaseViewHolder> {


    public VideoSelectedTeacherAdapter(int layoutResId, @Nullable List<TeacherAndMajorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherAndMajorBean item) {
        // Example: major "Piano" and class "A" give "Piano > A"; a null part shows as the text
        // "null" through string concatenation.
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_uid, item.getMajor_name() + " > " + item.getClass_name());
        ImageView ivSelect = helper.getView(R.id.iv_selected);
        ivSelect.setSelected(item.isSelected());
        // Every bind clears the item's clickable flag, as the child adapter also does.
        item.setCliclable(false);
    }
}
