/*
 * Fragment that only inflates the frag_video_player layout; its initData and initView do nothing,
 * so it loads no data and sets up no views.
 */
package com.fendenor.practice.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseFragment;

public class FollowedFrag extends BaseFragment {

    @Override
    protected View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root parameters are not resolved against a
        // container.
        return inflater.inflate(R.layout.frag_video_player, null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
