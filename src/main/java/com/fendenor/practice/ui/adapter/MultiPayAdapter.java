/*
 * Lists CardPayBean payment options using three item types. Type 0 rows show only the value. Types
 * 1 and 2 share the goods layout and are bound the same way: the android_price inside a recharge
 * label, the value, and a selected state on the root.
 */
package com.fendenor.practice.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.PayListResult;

import java.util.List;

public class MultiPayAdapter extends BaseMultiItemQuickAdapter<PayListResult.CardPayBean, BaseViewHolder> {
    public MultiPayAdapter(List<PayListResult.CardPayBean> data) {
        super(data);
        // //在构造函数中为每个item进行布局
        addItemType(0, R.layout.item_pay_1);
        addItemType(1, R.layout.item_goods);
        addItemType(2, R.layout.item_goods);

    }

    @Override
    protected void convert(BaseViewHolder holder, PayListResult.CardPayBean item) {
        // Switching on the item's own type matches how the layout was chosen, so each case only
        // touches views its layout contains.
        switch (item.getItemType()) {
            case 0:
                holder.setText(R.id.tv_name,item.value);

                break;
            case 1:
                holder.setText(R.id.tv_m1,"充"+item.android_price+"元");
                holder.setText(R.id.tv_m10,item.value);
                // Selection is reapplied from item.selected on every bind, so after that flag
                // changes the row updates only once the adapter is notified and rebinds it.
                holder.getView(R.id.ll_root).setSelected(item.selected);
                break;
            case 2:
                holder.setText(R.id.tv_m1,"充"+item.android_price+"元");
                holder.setText(R.id.tv_m10,item.value);
                holder.getView(R.id.ll_root).setSelected(item.selected);

                break;
            default:
                break;
        }

    }
}
