/*
 * Fills each recharge row from an OrderListBean. The order number gets its label as a prefix, and
 * the price gets a yuan sign.
 */
package com.fendenor.practice.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.OrderListBean;

import java.util.List;

/**
 * Recharge records: product, order number, time and amount paid.
 */
public class InventoryAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {
    public InventoryAdapter(int layoutResId, @Nullable List<OrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        helper.setText(R.id.tv_title, item.getPname())
                .setText(R.id.tv_number, "订单号：" + (item.getOrder_num() == null ? "" : item.getOrder_num()))
                .setText(R.id.tv_time, item.getAdd_time())
                .setText(R.id.tv_money, "￥" + (item.getPay_price() == null ? "0" : item.getPay_price()));
    }
}
