package com.fendenor.practice.ui.widget;

/**
 * Page events of a ViewPagerLayoutManager.
 */
public interface OnViewPagerListener {
    /**
     * The first page has been laid out.
     */
    void onInitComplete();

    /**
     * A page has left the screen; isNext is true when the list was moving forward.
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * A page has settled on screen; isBottom is true for the last page.
     */
    void onPageSelected(int position, boolean isBottom);
}
