/*
 * Callback MyRecyclerView calls after a downward swipe of over 25 pixels.
 */
package com.fendenor.practice.ui.view;

public interface OnTopLis {
    void onTop();
}
