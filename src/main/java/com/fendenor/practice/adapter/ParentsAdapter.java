/*
 * Shows a list of parents, each row with a round avatar and a name, plus an empty-state row for
 * view type 0. Every bind casts datas.get(position) to ParentsListBean. It then shows or hides the
 * tvDelete label from the static FLAG and sends taps to the listener with flag 0.
 */
package com.fendenor.practice.adapter;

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
import com.fendenor.practice.model.bean.ParentsListBean;
import com.fendenor.practice.utils.GlideUtils;

public class ParentsAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private OnItemViewClickListener clickListener;
    /**
     * Shared by all ParentsAdapter instances. When true, rows bound afterwards show tvDelete.
     */
    public static boolean FLAG = false;

    public ParentsAdapter(Context context, OnItemViewClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        // Every new adapter resets the shared flag, so creating one also hides the label for rows
        // bound later in any existing adapter.
        FLAG = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_no_news, parent, false));
        } else {
            return new ManagerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parents, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Empty-state holders get no binding.
        if (holder instanceof ManagerViewHolder) {
            ManagerViewHolder managerHolder = (ManagerViewHolder) holder;
            if (!FLAG) {
                managerHolder.tvDelete.setVisibility(View.GONE);
            } else {
                managerHolder.tvDelete.setVisibility(View.VISIBLE);
            }
            //家长信息
            ParentsListBean bean = (ParentsListBean) datas.get(position);
            // A bean of any class other than ParentsListBean in datas fails the cast just above
            // with ClassCastException.
            managerHolder.parentsName.setText(bean.getName());
            // The portrait loads rounded, with ic_avatar_empty as the fallback.
            GlideUtils.showRound(context, managerHolder.parentsImg, bean.getPortrait(), R.drawable.ic_avatar_empty);
            managerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag here is always 0, so the listener tells rows apart by position,
                    // captured at bind time.
                    clickListener.onItemClick(view, position, 0);
                }
            });
        }

    }

    class ManagerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parents_img)
        ImageView parentsImg;
        @BindView(R.id.parents_del)
        ImageView parentsDel;
        @BindView(R.id.parents_name)
        TextView parentsName;
        @BindView(R.id.tv_detail)
        TextView tvDelete;

        public ManagerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
