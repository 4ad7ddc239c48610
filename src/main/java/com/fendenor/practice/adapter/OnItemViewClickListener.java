/*
 * Callback for list-row taps that passes the view, the row position and an adapter-defined flag.
 */
package com.fendenor.practice.adapter;

import android.view.View;

public interface OnItemViewClickListener {

    public void onItemClick(View v, int position,int flag);
}
