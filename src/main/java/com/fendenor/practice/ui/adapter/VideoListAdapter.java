/*
 * Shows each video work as a card with its date, uploader name, major text and cover image. When
 * index is 1, the card also shows a transcoding status label driven by the item's display value.
 * index is public and read on every bind, so a change takes effect on the next rebind.
 */
package com.fendenor.practice.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.VideoWorkBean;
import com.fendenor.practice.utils.GlideUtils;

import java.util.List;

public class VideoListAdapter
        extends BaseQuickAdapter<VideoWorkBean, BaseViewHolder> {
    public int index;

    public VideoListAdapter(int layoutResId, @Nullable List<VideoWorkBean> data, int index) {
        super(layoutResId, data);
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoWorkBean item) {
        helper.setText(R.id.tv_date, item.vtime)
                .setText(R.id.tv_name, item.user_name)
                .setText(R.id.tv_major, item.major_name);
        ImageView ivBg = helper.getView(R.id.iv_bg);
        // This call passes no placeholder, unlike the avatar loads elsewhere.
        GlideUtils.show(mContext, ivBg, item.cover);
        TextView tvSign = helper.getView(R.id.tv_sign);
        // Other index values leave tv_sign as the layout or an earlier bind left it.
        if (index == 1) {
            // display 1 hides the label and 0 shows one status text. Any other value, such as 2 or
            // -1, shows the second status text.
            if (item.display == 1) {
                tvSign.setVisibility(View.GONE);
            } else {
                tvSign.setVisibility(View.VISIBLE);
                tvSign.setText(item.display == 0 ? "正在转码" : "转码失败");
            }
        }

    }
}
