package com.fendenor.practice.ui.pager;

import android.content.Context;
import android.view.View;

import com.fendenor.practice.model.bean.PkListBean;

import java.util.List;

/**
 * A page of a ViewPager built from a view rather than a fragment; the view is created once and
 * getView returns it every time.
 */
public abstract class BasePager {
    protected Context context;
    private View rootView;

    public BasePager(Context context) {
        this.context = context;
    }

    /**
     * Called at most once per pager, on the first getView.
     */
    protected abstract View initView();

    /**
     * Shows the PK list of the given status (0 in progress, 1 ended).
     */
    public abstract void initData(int status, List<PkListBean> list);

    public View getView() {
        // The view is built on first use; later calls return the same instance.
        if (rootView == null) {
            rootView = initView();
        }
        return rootView;
    }
}
