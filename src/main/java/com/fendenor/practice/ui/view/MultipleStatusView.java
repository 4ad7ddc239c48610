package com.fendenor.practice.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Container that shows either its own children (the content) or one of the empty and error views,
 * which it builds on first use and lays over the content.
 * The listener given to setOnClickListener is the retry action: it is attached to the empty and
 * error views only, so taps on the content are not taken as retries.
 */
public class MultipleStatusView extends RelativeLayout {
    private View emptyView;
    private View errorView;
    private OnClickListener retryListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        retryListener = l;
        // Views already built take the new listener now; views built later get it in addStateView.
        if (emptyView != null) emptyView.setOnClickListener(l);
        if (errorView != null) errorView.setOnClickListener(l);
    }

    public void showContent() {
        switchTo(null);
    }

    public void showEmpty() {
        // The view is built on the first call and then reused.
        if (emptyView == null) emptyView = addStateView(label("暂无数据"));
        switchTo(emptyView);
    }

    public void showError() {
        if (errorView == null) errorView = addStateView(label("加载失败，点击重试"));
        switchTo(errorView);
    }

    private TextView label(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#FF999999"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

    /**
     * Wraps the given view in a centred full-size box, adds it above the content and attaches the
     * retry listener.
     */
    private View addStateView(View inner) {
        LinearLayout box = new LinearLayout(getContext());
        box.setGravity(Gravity.CENTER);
        box.addView(inner);
        if (retryListener != null) box.setOnClickListener(retryListener);
        // It is full size and added last, so it lies over the content.
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return box;
    }

    private boolean isStateView(View v) {
        return v == emptyView || v == errorView;
    }

    /**
     * Shows only the given state view, or, for null, every content child and no state view.
     */
    private void switchTo(View stateView) {
        // Any child that is not one of the two state views counts as content, including children
        // added later.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // showContent makes every content child visible, including any that were hidden before
            // a state was shown.
            boolean visible = stateView == null ? !isStateView(child) : child == stateView;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
