/*
 * Shows a list of search-record strings, one text row each, and reports row taps to the listener
 * passed to the constructor. Rows are inflated from item_records. Each bind copies the string at
 * its position from the inherited datas list into the row's text view. After a tap, every row is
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

public class SearchRecordsAdapter extends BaseRecycleViewAdapter {
    private Context context;
    public static final int CONTACT = 0;
    private OnItemViewClickListener clickListener;

    public SearchRecordsAdapter(Context context, OnItemViewClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        return new RecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_records, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RecordViewHolder viewHolder = (RecordViewHolder) holder;
        // Every element of datas must be a CharSequence, or this cast throws ClassCastException.
        CharSequence record = (CharSequence) datas.get(position);
        viewHolder.tvRecord.setText(record);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This adapter always passes 1 as the last argument, as SignAdapter does;
                // SignSonAdapter passes 2. The position is the value captured when the row was
                // bound.
                clickListener.onItemClick(v, position, 1);
                // Rebinding every row redraws any item state the listener changed in datas.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from datas, so datas must be non-null whenever the list asks
        // for it.
        return datas.size();
    }

    /**
     * ButterKnife.bind in the constructor fills tvRecord through the matching ViewBinding class.
     */
    class RecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_record)
        TextView tvRecord;

        public RecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
