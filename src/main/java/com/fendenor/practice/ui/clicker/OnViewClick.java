/*
 * Callbacks that hand over two radio buttons or a refresh layout, plus an int telling which source
 * fired.
 */
package com.fendenor.practice.ui.clicker;

import android.widget.RadioButton;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnViewClick {
    public void onViewClick(RadioButton r1, RadioButton r2, int which);
    public void onRefreshClick(RefreshLayout refreshlayout, int which);

}
