/*
 * Draws each menu row from a FragMineBean: the icon from a drawable resource id, the name, and the
 * right-hand text.
 */
package com.fendenor.practice.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.FragMineBean;

import java.util.List;

/**
 * Menu rows of the "mine" pages: icon, name and an optional right-hand text.
 */
public class FragTouristAdapter extends BaseQuickAdapter<FragMineBean, BaseViewHolder> {
    public FragTouristAdapter(int layoutResId, @Nullable List<FragMineBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FragMineBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_image);
        // getImage is passed straight to setImageResource, so it must be a valid drawable id.
        ivIcon.setImageResource(item.getImage());
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_right, item.getRignt() == null ? "" : item.getRignt());
    }
}
