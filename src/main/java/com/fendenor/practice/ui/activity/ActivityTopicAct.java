/*
 * Topic screen that only sets its layout; initData loads nothing.
 */
package com.fendenor.practice.ui.activity;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;

/**
 *  话题专用页面
 */
public class ActivityTopicAct extends BaseActivity {

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_activity_topic);
    }

    @Override
    protected void initData() {

    }

}
