/*
 * Lists SignBean.Lists entries, the class level under a sign major, using the same item_sign row
 * as SignAdapter. A row is blue with white text when isTypeSon is true, and white-grey with grey
 * text otherwise. The row shows the major class name. Taps report a last argument of 2 to the
 * listener, which separates these rows from SignAdapter's, whose taps report 1. Every row is then
 * bound again.
 */
package com.fendenor.practice.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendenor.practice.R;
import com.fendenor.practice.adapter.BaseRecycleViewAdapter;
import com.fendenor.practice.adapter.OnItemViewClickListener;
import com.fendenor.practice.model.bean.SignBean;

public class SignSonAdapter extends BaseRecycleViewAdapter {
    private Context context;
    public static final int CONTACT = 0;
    private OnItemViewClickListener clickListener;

    public SignSonAdapter(Context context, OnItemViewClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SignViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SignViewHolder viewHolder = (SignViewHolder) holder;
        // Every element of datas must be a SignBean.Lists, or this cast throws ClassCastException.
        SignBean.Lists record = (SignBean.Lists) datas.get(position);
        if (record.isTypeSon()) {
            // Both branches set background and colour, so a reused row shows only the current
            // entry's state.
            viewHolder.tvText.setBackground(context.getResources().getDrawable(R.drawable.shape_frame_blue_30));
            viewHolder.tvText.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            viewHolder.tvText.setBackground(context.getResources().getDrawable(R.drawable.shape_frame_white_gray_30));
            viewHolder.tvText.setTextColor(context.getResources().getColor(R.color.color_999));
        }
        viewHolder.tvText.setText(record.getMajor_class_name());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the row is bound, and 2 marks the tap as coming from this
                // class-level list.
                clickListener.onItemClick(v, position, 2);
                // Rebinding all rows redraws any isTypeSon flags the listener changed.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count reads datas directly, so datas must be set before the list lays out.
        return datas.size();
    }

    /**
     * ButterKnife.bind fills tvText through SignSonAdapter$SignViewHolder_ViewBinding.
     */
    class SignViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView tvText;

        public SignViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
