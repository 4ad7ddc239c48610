/*
 * Binds each ChildVideoBean into one row of the list, filling the title, user, counts, content,
 * major and date text, and loading the cover through GlideUtils. A delete icon appears only for
 * items whose isAlter is true. Taps on that icon go to the adapter's child-click listener, which
 * the host sets up.
 */
package com.fendenor.practice.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.ChildVideoBean;
import com.fendenor.practice.utils.GlideUtils;

import java.util.List;

public class LikeAdapter extends BaseQuickAdapter<ChildVideoBean, BaseViewHolder> {

    public LikeAdapter(int layoutResId, @Nullable List<ChildVideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildVideoBean item) {
        helper.setText(R.id.tv_title, item.getClass_name())
                .setText(R.id.tv_name, item.getUser_name())
                .setText(R.id.tv_play_count, String.valueOf(item.getPlay()))
                .setText(R.id.tv_like_count, String.valueOf(item.getLike()))
                .setText(R.id.tv_content, item.getVideo_name())
                .setText(R.id.tv_major, item.getMajor_name());

        // The date keeps only the first ten characters of vtime, so a non-null vtime shorter than
        // ten characters throws StringIndexOutOfBoundsException; when vtime is null the date view
        // is not written.
        if(item.getVtime() !=null) {
            helper.setText(R.id.tv_date, item.getVtime().substring(0, 10));
        }

        TextView ivPk = helper.getView(R.id.iv_pk);
        // Registering the id lets a host OnItemChildClickListener receive taps on the icon along
        // with the row position.
        helper.addOnClickListener(R.id.iv_delete);
        GlideUtils.show(mContext, (ImageView) helper.getView(R.id.iv_cover), item.getCover());
        ImageView deleteView  = helper.getView(R.id.iv_delete);
        // Both branches are needed because rows are recycled. INVISIBLE keeps the icon's space, so
        // the layout does not shift between rows.
        if(item.isAlter()){
            deleteView.setVisibility(View.VISIBLE);
        }else{
            deleteView.setVisibility(View.INVISIBLE);
        }
    }
}
