/*
 * Binds each request item into one list row. It picks a title from the item's numeric type, copies
 * the content and time text, and marks the picture view selected when the state string parses to
 * zero. The library calls convert once per bound row with that row's item.
 */
package com.fendenor.practice.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.RequestListBean;

import java.util.List;

public class RequestAdapter extends BaseQuickAdapter<RequestListBean, BaseViewHolder> {
    public RequestAdapter(int layoutResId, @Nullable List<RequestListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RequestListBean item) {
        // Type 2 gets one title and types 3 and 5 share another. Any other type sets no title
        // here.
        if (item.getType() == 2) {
            helper.setText(R.id.tv_title, "求学申请");
        } else {
            if (item.getType() == 3 || item.getType() == 5) {
                helper.setText(R.id.tv_title, "关联申请");
            }
        }
        helper.setText(R.id.tv_content, item.getContent()).setText(R.id.tv_time, item.getAdd_time());
        ImageView ivPic = (ImageView) helper.getView(R.id.iv_pic);
        // getState must hold a decimal integer string, or parseInt throws NumberFormatException
        // (null included). For example "0" selects the image, while "1" or "2" clears the
        // selection.
        int state = Integer.parseInt(item.getState());
        if (state == 0) {
            ivPic.setSelected(true);
        } else {
            ivPic.setSelected(false);
        }
    }
}
