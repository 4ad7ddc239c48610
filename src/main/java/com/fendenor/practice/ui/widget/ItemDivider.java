/*
 * Reserves space to the right of and below each RecyclerView item in getItemOffsets and paints
 * that space in onDraw. isLastColumn decides both steps, so items in a grid's last column, and
 * every item in other layouts, get only the bottom strip.
 */
package com.fendenor.practice.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of a given colour and width below every item of a list, and in a grid also between
 * the columns.
 */
public class ItemDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    /**
     * In pixels; 1 px until setDividerWith changes it.
     */
    private int dividerWidth = 1;

    public ItemDivider() {
        paint.setColor(0xFFE5E5E5);
    }

    public ItemDivider setDividerColor(int color) {
        paint.setColor(color);
        return this;
    }

    /**
     * @param px the divider's thickness in pixels
     */
    public ItemDivider setDividerWith(int px) {
        dividerWidth = px;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // E.g. width 2 in a 3-column grid: an item in column 0 gets right 2 and bottom 2, one in
        // column 2 gets right 0 and bottom 2.
        outRect.set(0, 0, isLastColumn(view, parent) ? 0 : dividerWidth, dividerWidth);
    }

    private boolean isLastColumn(View view, RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (!(lm instanceof GridLayoutManager)) {
            // Any layout other than a grid is treated as one column.
            return true;
        }
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = ((GridLayoutManager) lm).getSpanCount();
        // An item ends the row when its span reaches the span count: spanIndex 2 with size 1 in 3
        // spans gives 3 >= 3.
        return lp.getSpanIndex() + lp.getSpanSize() >= spanCount;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Bounds include margins so the strips sit outside them, in the space left by
            // getItemOffsets.
            int left = child.getLeft() - lp.leftMargin;
            int right = child.getRight() + lp.rightMargin;
            int top = child.getTop() - lp.topMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            boolean lastColumn = isLastColumn(child, parent);
            // The bottom strip reaches past the right edge by one width, filling the corner below
            // the vertical strip.
            c.drawRect(left, bottom, right + (lastColumn ? 0 : dividerWidth), bottom + dividerWidth, paint);
            if (!lastColumn) {
                c.drawRect(right, top, right + dividerWidth, bottom, paint);
            }
        }
    }
}
