/*
 * Renders MessageBean notifications in a list. The numeric c_type picks a fixed title, and the
 * content, time and icon are copied straight from the bean. The icon is loaded through GlideUtils
 * together with a gray drawable resource.
 */
package com.fendenor.practice.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.MessageBean;
import com.fendenor.practice.utils.GlideUtils;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageAdapter(int layoutResId, @Nullable List<MessageBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        // Types 0 through 9 map to fixed titles, and 4 and 5 share one. Any other value, negative
        // or above 9, falls through to the default title, so a new type needs its own case or it
        // is shown with that default.
        switch (item.c_type){
            case 0:
                helper.setText(R.id.tv_title, "系统公告");
                break;
            case 1:
                helper.setText(R.id.tv_title, "求学申请");
                break;
            case 2:
                helper.setText(R.id.tv_title, "关联申请");
                break;
            case 3:
                helper.setText(R.id.tv_title, "充值通知");
                break;
            case 4:
            case 5:
                helper.setText(R.id.tv_title, "解除关联");
                break;
            case 6:
                helper.setText(R.id.tv_title, "PK结果");
                break;
            case 7:
                helper.setText(R.id.tv_title, "赠送");
                break;
            case 8:
                helper.setText(R.id.tv_title, "评论");
                break;
            case 9:
                helper.setText(R.id.tv_title, "视频");
                break;
            default:
                helper.setText(R.id.tv_title, "关注");
                break;
        }

        // content and add_time are shown exactly as the bean holds them; no formatting or null
        // handling happens here.
        helper.setText(R.id.tv_content, item.content)
                .setText(R.id.tv_time, item.add_time);

        ImageView ivPic = helper.getView(R.id.iv_pic);
        GlideUtils.show(mContext, ivPic, item.icon, R.drawable.ic_msg_open_gray);
    }

}
