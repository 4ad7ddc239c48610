/*
 * Shows a list of PK matches with two view types: CONTACT creates an empty-state placeholder, and
 * every other type creates a match row. onBindViewHolder reads the PkListBean at the position from
 * the inherited datas list. It puts the opponent's pk_ fields on the left and the plain fields on
 * the right, and shows win badges by comparing uids. Row taps go to the OnItemViewClickListener
 * passed to the constructor. getDateToMin turns an end time in seconds into whole minutes left.
 */
package com.fendenor.practice.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendenor.practice.R;
import com.fendenor.practice.adapter.BaseRecycleViewAdapter;
import com.fendenor.practice.adapter.OnItemViewClickListener;
import com.fendenor.practice.model.bean.PkListBean;
import com.fendenor.practice.utils.GlideUtils;

import java.util.Date;

public class PkListOrderAdapter extends BaseRecycleViewAdapter {

    /**
     * View type for the empty placeholder; any other view type value produces a match row.
     */
    public static final int CONTACT = 0;
    private Context context;
    private OnItemViewClickListener clickListener;

    public PkListOrderAdapter(Context context,OnItemViewClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CONTACT) {
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.empty_no_news, parent, false));
        } else {
            return new PkListViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_pk_list_new, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Placeholder holders are left as inflated; only match rows are bound.
        if (holder instanceof PkListViewHolder) {
            PkListViewHolder pkHolder = (PkListViewHolder) holder;
            PkListBean order = (PkListBean) datas.get(position);

//            0 进行中
            if("0".equals(order.getStatus())) {
                // Only status "0" shows a countdown. end_time must be a numeric string of seconds,
                // or Long.parseLong throws NumberFormatException. Other statuses clear the text so
                // a recycled row does not keep an old countdown.
                pkHolder.tvTime.setText("距离结束还有" + getDateToMin(Long.parseLong(order.getEnd_time()))
                        + "分钟");
            } else {
                pkHolder.tvTime.setText("");
            }
            // The left half reads the pk_ members of the bean and the right half the plain ones,
            // so both sides come from one PkListBean.
            GlideUtils.showRound(context, pkHolder.ivHeadLeft, order.getPk_portrait(),R.drawable.ic_avatar_empty);
            pkHolder.tvNameLeft.setText(order.getPk_video_name());
            pkHolder.tvTypeLeft.setText(order.getPk_major_class_name());
            pkHolder.pkClickLeft.setText("" + order.getPk_like());


            GlideUtils.showRound(context, pkHolder.ivHeadRight, order.getPortrait(),R.drawable.ic_avatar_empty);
            pkHolder.tvNameRight.setText(order.getVideo_name());
            pkHolder.tvTypeRight.setText(order.getMajor_class_name());
            pkHolder.pkClickRight.setText(""+order.getLike());

            // win_uid is compared as a string: with pk_uid directly, and with uid after the ""+
            // conversion. If it matches neither, both badges stay hidden.
            if (order.getWin_uid().equals(order.getPk_uid())) {
                pkHolder.ivWinLeft.setVisibility(View.VISIBLE);
            } else {
                pkHolder.ivWinLeft.setVisibility(View.INVISIBLE);
            }
            if (order.getWin_uid().equals(""+order.getUid())) {
                pkHolder.ivWinRight.setVisibility(View.VISIBLE);
            } else {
                pkHolder.ivWinRight.setVisibility(View.INVISIBLE);
            }

            // This check runs after the uid checks, so equal like counts hide both badges even
            // when win_uid names a winner. Moving it above them would change the result.
            if(order.getLike() == order.getPk_like()){
                pkHolder.ivWinLeft.setVisibility(View.INVISIBLE);
                pkHolder.ivWinRight.setVisibility(View.INVISIBLE);
            }

            // The click handler captures the position given at bind time and always passes 0 as
            // the third argument.
            pkHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(v,position,0);
                }
            });
        }
    }

    /**
     * Converts the end time from seconds to milliseconds, returns 0 once that moment has passed,
     * and otherwise rounds down to whole minutes. For example, an end 1000 s after now gives
     * 1,000,000 ms / 60,000 = 16 minutes, not 17.
     */
    public static long getDateToMin(long seconds) {
        long time = seconds * 1000;
        long currentTime = new Date().getTime();
        if (time < currentTime) {
            return 0;
        }
        long distanceTime = time - currentTime;
        long minTime = distanceTime / (60 * 1000);
        return minTime;
    }
    class PkListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_top)
        LinearLayout llTop;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_head_left)
        ImageView ivHeadLeft;
        @BindView(R.id.tv_name_left)
        TextView tvNameLeft;
        @BindView(R.id.tv_type_left)
        TextView tvTypeLeft;
        @BindView(R.id.pk_click_left)
        RadioButton pkClickLeft;
        @BindView(R.id.iv_head_right)
        ImageView ivHeadRight;
        @BindView(R.id.tv_name_right)
        TextView tvNameRight;
        @BindView(R.id.tv_type_right)
        TextView tvTypeRight;
        @BindView(R.id.pk_click_right)
        RadioButton pkClickRight;
        @BindView(R.id.iv_win_left)
        ImageView ivWinLeft;
        @BindView(R.id.iv_win_right)
        ImageView ivWinRight;

        public PkListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
