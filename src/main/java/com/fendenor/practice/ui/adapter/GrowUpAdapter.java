/*
 * Reuses the inventory row layout for experience records. It fills the title, time and amount, and
 * hides the order-number line.
 */
package com.fendenor.practice.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.GrowUpBean;

import java.util.List;

/**
 * Experience records: what earned it, when, and the experience gained (drawn with item_inventory,
 * whose order-number line stays empty).
 */
public class GrowUpAdapter extends BaseQuickAdapter<GrowUpBean, BaseViewHolder> {
    public GrowUpAdapter(int layoutResId, @Nullable List<GrowUpBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrowUpBean item) {
        // Null shows as 0. A value without a leading minus gets a plus sign, so "5" shows "+5",
        // "-3" shows "-3" and null shows "+0".
        String experience = item.getExperience() == null ? "0" : item.getExperience();
        helper.setText(R.id.tv_title, item.getContent())
                .setText(R.id.tv_time, item.getAdd_time())
                .setText(R.id.tv_money, (experience.startsWith("-") ? "" : "+") + experience);
        // Hidden on every bind, because rows are recycled.
        helper.getView(R.id.tv_number).setVisibility(View.GONE);
    }
}
