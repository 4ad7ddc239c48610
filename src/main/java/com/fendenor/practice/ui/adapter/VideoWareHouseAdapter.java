/*
 * Feeds a RecyclerView with video entries, or with an empty-state row when the view type is
 * CONTACT. onCreateViewHolder picks the layout by view type. onBindViewHolder fills
 * HouseViewHolder rows from the VideoHouse at that position in the inherited datas list. Row taps
 * go to the listener passed to the constructor.
 */
package com.fendenor.practice.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendenor.practice.R;
import com.fendenor.practice.adapter.BaseRecycleViewAdapter;
import com.fendenor.practice.adapter.OnItemViewClickListener;
import com.fendenor.practice.model.bean.VideoHouse;
import com.fendenor.practice.utils.GlideUtils;

public class VideoWareHouseAdapter extends BaseRecycleViewAdapter {

    /**
     * This view type value selects the empty_no_news layout; any other value gets an
     * item_like_video row.
     */
    public static final int CONTACT = 0;
    private Context context;

    private OnItemViewClickListener clickListener;

    public VideoWareHouseAdapter(Context context, OnItemViewClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CONTACT) {
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.empty_no_news, parent, false));
        } else {
            return new HouseViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_like_video, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only video rows are filled; an EmptyViewHolder keeps its inflated layout untouched.
        if (holder instanceof HouseViewHolder) {
            HouseViewHolder holder1 = (HouseViewHolder) holder;
            // The cast requires datas to hold a VideoHouse at every position that is bound as a
            // video row.
            VideoHouse house = (VideoHouse) datas.get(position);
            GlideUtils.show(context, holder1.ivCover, house.getCover(), R.drawable.ic_big_empty);
            holder1.tvName.setText(house.getUser_name());
            // Appending "" turns the count into a String for display.
            holder1.tvLikeCount.setText(house.getLike()+"");
            holder1.tvPlayCount.setText(house.getPlay()+"");
            holder1.tvTitle.setText(house.getMajor_name());
            holder1.tvMajor.setText(house.getClass_name());
            holder1.tvContent.setText(house.getVideo_name());
            // Shows only the first 10 characters of vtime; vtime must have at least 10 characters,
            // or substring throws.
            holder1.tvDate.setText(house.getVtime().substring(0, 10));
            // The listener receives the position captured when this row was bound, with 0 as the
            // last argument.
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(v, position, 0);
                }
            });
        }
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the matching
     * ViewBinding class, so every field is set once the holder exists.
     */
    class HouseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.tv_play_count)
        TextView tvPlayCount;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_major)
        TextView tvMajor;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public HouseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
