// Stand-in for FlycoTabLayout 2.x: a fixed tab row (title with selected/unselected icon) that reports taps; not bound to a pager.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fendenor.practice.R;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends FrameLayout {

    private final TabStrip strip;
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the two text colours are read from the layout attributes; the library also applies
        // indicator, underline, divider, text size and icon attributes, which have no effect here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTabLayout);
        strip = new TabStrip(context,
                a.getColor(R.styleable.CommonTabLayout_tl_textSelectColor, Color.BLACK),
                a.getColor(R.styleable.CommonTabLayout_tl_textUnselectColor, Color.GRAY),
                v -> onTabClick((Integer) v.getTag()));
        a.recycle();
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // An empty list is accepted here; the library throws IllegalStateException for a null or
        // empty list.
        List<String> titles = new ArrayList<>();
        for (CustomTabEntity entity : tabEntities) {
            titles.add(entity.getTabTitle());
        }
        strip.setTabs(titles, tabEntities);
        strip.select(currentTab);
    }

    /** The tab is selected before the listener runs, so the listener may select another one back. */
    private void onTabClick(int position) {
        if (currentTab != position) {
            setCurrentTab(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }

    /** Does not call the OnTabSelectListener. */
    public void setCurrentTab(int position) {
        currentTab = position;
        strip.select(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void showMsg(int position, int num) {
        strip.showMsg(position, num);
    }

    public void hideMsg(int position) {
        strip.hideMsg(position);
    }

    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        strip.setMsgMargin(position, leftPadding, bottomPadding);
    }
}
