/*
 * Shows each teacher as a row with an avatar, the name and a choice label. The avatar comes from
 * GlideUtils.show with the portrait and ic_avatar_empty. The label's text, selected state and
 * colour all follow isSelected, so the row shows whether that teacher is the current choice.
 * mContext is supplied by the BaseQuickAdapter superclass.
 */
package com.fendenor.practice.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.TeacherListBean;
import com.fendenor.practice.utils.GlideUtils;

import java.util.List;

public class SelectorTeacherAdapter extends BaseQuickAdapter<TeacherListBean, BaseViewHolder> {
    public SelectorTeacherAdapter(int layoutResId, @Nullable List<TeacherListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherListBean item) {
        TextView tv_selected = helper.getView(R.id.tv_selected);
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvName = helper.getView(R.id.tv_name);
        GlideUtils.show(mContext, ivAvatar, item.getPortrait(), R.drawable.ic_avatar_empty);
        tvName.setText(item.getName());

        // Both branches set text, selected state and colour, so a recycled row shows only the
        // current teacher's choice.
        if (item.isSelected()) {
            tv_selected.setText("已选择");
            tv_selected.setSelected(true);
            tv_selected.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
        } else {
            tv_selected.setSelected(false);
            tv_selected.setText("选择老师");
            tv_selected.setTextColor(ContextCompat.getColor(mContext, R.color.color_orange22));
        }

    }
}
