package com.fendenor.practice.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters that keep their rows in datas. With no rows it reports one item of
 * view type 0, for which subclasses create an EmptyViewHolder (the empty-state cell); rows have
 * view type 1.
 */
public abstract class BaseRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list itself (setDatas keeps the reference), so a caller that changes it and
     * notifies sees the change.
     */
    protected List datas = new ArrayList();

    public List getDatas() {
        return datas;
    }

    public void setDatas(List datas) {
        // A null list becomes an empty one, so datas is never null and size() is always safe.
        this.datas = datas == null ? new ArrayList() : datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored. With rows every item is type 1; with none, the single
        // placeholder item is type 0.
        return datas.size() == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // One item when empty, so that the empty-state cell shows. That item has no entry in
        // datas.
        return datas.size() == 0 ? 1 : datas.size();
    }

    /**
     * Holder of the empty-state cell.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
