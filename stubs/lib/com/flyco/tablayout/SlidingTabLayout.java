// Stand-in for FlycoTabLayout 2.x: a scrollable tab row bound to a ViewPager (tap switches the page, the row follows the pager).
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.fendenor.practice.R;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView {

    private final TabStrip strip;
    private ViewPager viewPager;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the two text colours are read, defaulting to black and gray rather than
        // FlycoTabLayout's white and translucent white, and no indicator is drawn, unlike the
        // library's default 2dp one.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        strip = new TabStrip(context,
                a.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, Color.BLACK),
                a.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, Color.GRAY),
                v -> onTabClick((Integer) v.getTag()));
        a.recycle();
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Tabs titled by the pager adapter's page titles. */
    public void setViewPager(ViewPager vp) {
        // A null adapter throws NullPointerException here, where FlycoTabLayout throws
        // IllegalStateException.
        PagerAdapter adapter = vp.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles.add(title == null ? "" : title.toString());
        }
        bind(vp, titles);
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        // Unlike FlycoTabLayout, titles are not checked for emptiness or against the page count.
        bind(vp, Arrays.asList(titles));
    }

    private void bind(ViewPager vp, List<String> titles) {
        viewPager = vp;
        strip.setTabs(titles, null);
        strip.select(vp.getCurrentItem());
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                strip.select(position);
                smoothScrollTo(strip.getChildAt(position).getLeft(), 0);
            }
        });
    }

    private void onTabClick(int position) {
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }

    /** Moves the pager; does not call the OnTabSelectListener. */
    public void setCurrentTab(int position) {
        viewPager.setCurrentItem(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public TextView getTitleView(int position) {
        return strip.title(position);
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
