package com.fendenor.practice.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.CommentListResult;
import com.fendenor.practice.utils.GlideUtils;

import java.util.List;

/**
 * Comments of a video: avatar, name (with the user replied to), the text or, for a voice comment
 * (type 1), a play button and its length, the time, and the like button and count. Avatar, play
 * and like are reported as child clicks.
 */
public class CommentAdapter extends BaseQuickAdapter<CommentListResult.CommentBean, BaseViewHolder> {
    public CommentAdapter(int layoutResId, @Nullable List<CommentListResult.CommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListResult.CommentBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        GlideUtils.showRound(mContext, ivIcon, item.portrait, R.drawable.ic_avatar_empty);
        // A null name becomes "" so "null" never shows before the reply marker.
        String name = item.name == null ? "" : item.name;
        if (!TextUtils.isEmpty(item.c_name)) {
            name = name + " 回复 " + item.c_name;
        }
        // Only type 1 counts as voice; any other type is shown as text.
        boolean voice = item.type == 1;
        ImageView ivPlay = helper.getView(R.id.iv_play);
        // The idle voice button; VideoPlayerFrag switches it while a voice comment plays.
        ivPlay.setImageResource(R.drawable.icon_pause_comment);
        ivPlay.setVisibility(voice ? View.VISIBLE : View.GONE);
        // Rows are recycled, so each row sets visibility both ways: voice rows show the length and
        // hide the text, text rows the reverse.
        helper.getView(R.id.tv_longtime).setVisibility(voice ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_content).setVisibility(voice ? View.GONE : View.VISIBLE);
        ImageView ivZan = helper.getView(R.id.iv_zan);
        // is_like 1 shows the liked icon; any other value shows the unliked one.
        ivZan.setImageResource(item.is_like == 1 ? R.drawable.icon_video_zan1 : R.drawable.icon_video_zan0);
        helper.setText(R.id.tv_name, name)
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_longtime, item.longtime == null ? "" : item.longtime + "\"")
                .setText(R.id.tv_time, item.add_time)
                .setText(R.id.tv_like_count, String.valueOf(item.like))
                .addOnClickListener(R.id.iv_play, R.id.iv_icon, R.id.iv_zan);
    }
}
