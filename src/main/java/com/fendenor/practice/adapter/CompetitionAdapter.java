/*
 * Shows competition and news entries in a RecyclerView and falls back to a single empty-state cell
 * when the list is empty. The base class picks the view type from the row count, this class
 * inflates the matching layout, and each bound row forwards its taps to the listener given at
 * construction.
 */
package com.fendenor.practice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.CompetitionBean;
import com.fendenor.practice.utils.GlideUtils;

/**
 * News and competition entries (CompetitionBean.ItemsBean.DataBean): thumbnail and title; a tap
 * on a row reports flag 0.
 */
public class CompetitionAdapter extends BaseRecycleViewAdapter {
    /**
     * Matches view type 0, which the base class reports only for an empty list.
     */
    public static final int CONTACT = 0;
    private Context context;
    private OnItemViewClickListener clickListener;

    public CompetitionAdapter(Context context, OnItemViewClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CONTACT) {
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_no_news, parent, false));
        }
        return new CompetitionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competition, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CompetitionViewHolder) {
            CompetitionViewHolder vh = (CompetitionViewHolder) holder;
            // Every row in datas must be a CompetitionBean.ItemsBean.DataBean, or this cast throws
            // ClassCastException.
            CompetitionBean.ItemsBean.DataBean bean = (CompetitionBean.ItemsBean.DataBean) datas.get(position);
            GlideUtils.show(context, vh.ivThumb, bean.getThumb(), R.drawable.ic_big_empty);
            vh.tvTitle.setText(bean.getTitle());
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time, so it stays correct only
                    // while rows are not moved without a rebind; the flag here is always 0.
                    clickListener.onItemClick(v, position, 0);
                }
            });
        }
    }

    class CompetitionViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumb;
        TextView tvTitle;

        CompetitionViewHolder(View view) {
            super(view);
            ivThumb = view.findViewById(R.id.iv_thumb);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
