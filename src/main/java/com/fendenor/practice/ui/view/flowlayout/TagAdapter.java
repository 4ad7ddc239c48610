/*
 * Holds the list behind a TagFlowLayout's tags and builds one view per entry through getView.
 * notifyDataChanged calls back the single registered listener, which for TagFlowLayout rebuilds
 * every tag.
 */
package com.fendenor.practice.ui.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout from a list; notifyDataChanged rebuilds them.
 */
public abstract class TagAdapter<T> {
    private List<T> tagDatas;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        tagDatas = datas;
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }

    public int getCount() {
        // A null list counts as empty, so the layout adds no tags and never calls getItem.
        return tagDatas == null ? 0 : tagDatas.size();
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    public void notifyDataChanged() {
        // Does nothing until a layout has registered itself; a later registration replaces the
        // earlier one.
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Whether the tag starts out selected.
     */
    public boolean setSelected(int position, T t) {
        return false;
    }
}
