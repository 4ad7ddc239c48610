/*
 * Renders the base class's datas list as voter rows, inflating item_pk_details for each one and
 * loading the avatar round through GlideUtils. Each bind sets a fresh click listener on the row.
 * It forwards to the listener given at construction, passing the row view, the position bound and
 * flag 0.
 */
package com.fendenor.practice.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenor.practice.R;
import com.fendenor.practice.adapter.BaseRecycleViewAdapter;
import com.fendenor.practice.adapter.OnItemViewClickListener;
import com.fendenor.practice.model.bean.LikeListBean;
import com.fendenor.practice.utils.GlideUtils;

/**
 * Users who voted in a PK (LikeListBean): avatar and name; a tap on a row reports flag 0. An
 * empty list shows no rows.
 */
public class PkDetailsAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private OnItemViewClickListener clickListener;

    /**
     * clickListener is called on every row tap, so it must not be null.
     */
    public PkDetailsAdapter(Context context, OnItemViewClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LikeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pk_details, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LikeViewHolder vh = (LikeViewHolder) holder;
        // Items are cast to LikeListBean, so the list must hold only that type.
        LikeListBean bean = (LikeListBean) datas.get(position);
        GlideUtils.showRound(context, vh.ivAvatar, bean.getPortrait(), R.drawable.ic_avatar_empty);
        vh.tvName.setText(bean.getName());
        // The listener replaces the previous one on each bind and reports the position captured at
        // this bind.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(v, position, 0);
            }
        });
    }

    /**
     * Finds its two views once per inflated row, so later binds reuse them.
     */
    class LikeViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;

        LikeViewHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
