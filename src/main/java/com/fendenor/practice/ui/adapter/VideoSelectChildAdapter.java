/*
 * Renders each ChildListBean as a list row with its name, a "UID:"-prefixed id and a selection
 * mark; BaseQuickAdapter calls convert once for each row it binds.
 */
package com.fendenor.practice.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.ChildListBean;

import java.util.List;

public class VideoSelectChildAdapter extends BaseQuickAdapter<ChildListBean, BaseViewHolder> {
    public VideoSelectChildAdapter(int layoutResId, @Nullable List<ChildListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildListBean item) {
        helper.setText(R.id.tv_name,item.getName()).setText(R.id.tv_uid,"UID:"+item.getUid());
        ImageView ivSelect = helper.getView(R.id.iv_selected);
        ivSelect.setSelected(item.isSelected());
        // This runs on every bind, so each bind clears the item's clickable flag, whatever it held
        // before.
        item.setCliclable(false);
    }
}
