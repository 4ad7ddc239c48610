/*
 * Lists videos to choose from, marks the chosen ones and reports every tap to one
 * OnItemViewClickListener with flag 0. Type 0 rows use the empty layout, and other rows reuse
 * item_my_video through SelectVideoViewHolder. The adapter only reads isSelect, so changing a mark
 * means updating the bean and rebinding the row.
 */
package com.fendenor.practice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fendenor.practice.R;
import com.fendenor.practice.model.bean.SelectVideoBean;

public class SelectVideoAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private OnItemViewClickListener clickListener;
    public static boolean FLAG = false;

    public SelectVideoAdapter(Context context, OnItemViewClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;

    }

    /**
     * View type that selects the empty layout. getItemViewType is inherited rather than overridden
     * here.
     */
    public static final int CONTACT = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CONTACT) {
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_no_news, parent, false));
        } else {
            return new SelectVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_video, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SelectVideoViewHolder) {
            SelectVideoViewHolder myHolder = (SelectVideoViewHolder) holder;
            // Items of a class other than SelectVideoBean skip the field updates but still get the
            // click listener below.
            if (datas.get(position) instanceof SelectVideoBean) {
                //可选视频list
                SelectVideoBean bean = (SelectVideoBean) datas.get(position);

                // Loads the cover with Glide directly and no placeholder, unlike the GlideUtils
                // calls in the other adapters.
                Glide.with(context).load(bean.getCover()).into(myHolder.ivCover);

                myHolder.tvName.setText(bean.getUser_name());
                myHolder.tvLikeCount.setText(bean.getLike() + "");
                myHolder.tvPlayCount.setText(bean.getPlay() + "");
                // Same field mapping as MyVideoAdapter: the major name goes into tvTitle and the
                // class name into tvMajor.
                myHolder.tvTitle.setText(bean.getMajor_name());
                myHolder.tvMajor.setText(bean.getClass_name());
                myHolder.tvContent.setText(bean.getVideo_name());


                // Selected beans show rlSelect. Unselected beans set it to GONE, so it takes no
                // space in the row.
                if(bean.isSelect()){
                    myHolder.rlSelect.setVisibility(View.VISIBLE);
                }else{
                    myHolder.rlSelect.setVisibility(View.GONE);
                }

            }
            // Set outside the bean check. position is the one at bind time, and the flag is always
            // 0.
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onItemClick(view, position, 0);
                }
            });
        }

    }

    /**
     * Row holder filled by ButterKnife.bind through
     * SelectVideoAdapter$SelectVideoViewHolder_ViewBinding, which assigns the fields directly, so
     * they are package-private.
     */
    class SelectVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_play_count)
        TextView tvPlayCount;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_major)
        TextView tvMajor;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.rl_select)
        RelativeLayout rlSelect;

        public SelectVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
