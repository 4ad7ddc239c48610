/*
 * Shares one adapter class across row types by casting each item according to the mode fixed at
 * construction. Mode 1 fills an accompaniment row and marks the choose button selected when
 * u_status is 1. Every other mode fills a teacher row: its follow button reflects is_follow, and
 * its count line shows popularity for mode 0 and total otherwise. The caller must pair the mode
 * with a matching item type and layout.
 */
package com.fendenor.practice.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.AccompanimentBean;
import com.fendenor.practice.model.bean.TeacherBeanInStuSearch;
import com.fendenor.practice.utils.GlideUtils;

import java.util.List;

/**
 * One adapter for three lists, picked by mode: 0 teacher ranking and 2 follower list
 * (TeacherBeanInStuSearch, item_teacher_rank, follow button tv_follow), 1 accompaniments
 * (AccompanimentBean.AccomListBean, item_accom_list, choose button tv_choose). The button is
 * reported as a child click.
 */
public class CommonListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Set once in the constructor and read by convert for every row.
     */
    private int mode;

    public CommonListAdapter(int layoutResId, @Nullable List<T> data, int mode) {
        super(layoutResId, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (mode == 1) {
            // Unchecked cast: a list holding another type throws ClassCastException here.
            AccompanimentBean.AccomListBean bean = (AccompanimentBean.AccomListBean) item;
            TextView tvChoose = helper.getView(R.id.tv_choose);
            // u_status 1 selects the button and labels it 已选择; any other value gives 选择.
            tvChoose.setSelected(bean.u_status == 1);
            tvChoose.setText(bean.u_status == 1 ? "已选择" : "选择");
            helper.setText(R.id.tv_title, bean.title)
                    .setText(R.id.tv_name, bean.user_name)
                    .addOnClickListener(R.id.tv_choose);
        } else {
            TeacherBeanInStuSearch bean = (TeacherBeanInStuSearch) item;
            ImageView ivAvatar = helper.getView(R.id.iv_avatar);
            GlideUtils.showRound(mContext, ivAvatar, bean.portrait, R.drawable.ic_avatar_empty);
            // For example, major "Piano" with class "Grade 3" gives "Piano Grade 3"; a null major
            // with that class gives " Grade 3", with a leading space.
            String content = bean.major_name == null ? "" : bean.major_name;
            if (!TextUtils.isEmpty(bean.class_name)) {
                content = content + " " + bean.class_name;
            }
            TextView tvFollow = helper.getView(R.id.tv_follow);
            tvFollow.setSelected(bean.is_follow == 1);
            tvFollow.setText(bean.is_follow == 1 ? "已关注" : "关注");
            helper.setText(R.id.tv_name, bean.name)
                    .setText(R.id.tv_content, content)
                    .setText(R.id.tv_popularity, mode == 0 ? "人气 " + bean.popularity : "粉丝 " + bean.total)
                    .addOnClickListener(R.id.tv_follow);
        }
    }
}
