package com.fendenor.practice.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Container that shows either its own children (the content) or one of the loading, empty, error
 * and no-network views, which it builds on first use and lays over the content.
 * The listener given to setOnClickListener is the retry action: it is attached to the empty,
 * error and no-network views only, so taps on the content are not taken as retries.
 */
public class MultipleStatusView extends RelativeLayout {
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_NO_NETWORK = 4;

    private View loadingView;
    private View emptyView;
    private View errorView;
    private View noNetworkView;
    private OnClickListener retryListener;
    private int viewStatus = STATUS_CONTENT;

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
        if (emptyView != null) emptyView.setOnClickListener(l);
        if (errorView != null) errorView.setOnClickListener(l);
        if (noNetworkView != null) noNetworkView.setOnClickListener(l);
    }

    public int getViewStatus() {
        return viewStatus;
    }

    public void showContent() {
        viewStatus = STATUS_CONTENT;
        switchTo(null);
    }

    public void showLoading() {
        viewStatus = STATUS_LOADING;
        if (loadingView == null) {
            ProgressBar bar = new ProgressBar(getContext());
            loadingView = addStateView(bar, false);
        }
        switchTo(loadingView);
    }

    public void showEmpty() {
        viewStatus = STATUS_EMPTY;
        if (emptyView == null) emptyView = addStateView(label("暂无数据"), true);
        switchTo(emptyView);
    }

    public void showError() {
        viewStatus = STATUS_ERROR;
        if (errorView == null) errorView = addStateView(label("加载失败，点击重试"), true);
        switchTo(errorView);
    }

    public void showNoNetwork() {
        viewStatus = STATUS_NO_NETWORK;
        if (noNetworkView == null) noNetworkView = addStateView(label("网络异常，点击重试"), true);
        switchTo(noNetworkView);
    }

    private TextView label(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#FF999999"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

    /**
     * Wraps the given view in a centred full-size box, adds it above the content and, for the
     * views that offer a retry, attaches the retry listener.
     */
    private View addStateView(View inner, boolean retry) {
        LinearLayout box = new LinearLayout(getContext());
        box.setGravity(Gravity.CENTER);
        box.addView(inner);
        if (retry && retryListener != null) box.setOnClickListener(retryListener);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return box;
    }

    private boolean isStateView(View v) {
        return v == loadingView || v == emptyView || v == errorView || v == noNetworkView;
    }

    /**
     * Shows only the given state view, or, for null, every content child and no state view.
     */
    private void switchTo(View stateView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean visible = stateView == null ? !isStateView(child) : child == stateView;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
