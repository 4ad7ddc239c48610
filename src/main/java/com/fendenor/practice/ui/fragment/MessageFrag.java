/*
 * Builds three child pages inside a ViewPager linked to the tab layout: two MessageListFrag
 * instances, told apart by a "type" argument of 0 and 1, and a RequestListFrag. It subscribes to
 * EventBus in initView and unsubscribes in onDestroyView. Each MessageEvent's type is used as a
 * tab index for that tab's badge. Activity results that reach this fragment are passed on to every
 * child fragment.
 */
package com.fendenor.practice.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseFragment;
import com.fendenor.practice.base.MyPagerAdapter;
import com.fendenor.practice.databinding.FragMessageBinding;
import com.fendenor.practice.model.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MainActivity's messages tab, as MessageAct: the @me and system messages and the requests, each
 * tab with its unread badge.
 */
public class MessageFrag extends BaseFragment {
    /**
     * Set in getView. The EventBus registration in initView happens after it is set, so
     * handleMessage always finds the tab layout.
     */
    private FragMessageBinding binding;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Indexed by MessageEvent type: 0 @me, 1 system, 2 requests (RequestListFrag).
     */
    private String[] mTitles = {"@我的", "系统通知", "申请"};

    @Override
    protected View getView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_message, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        Bundle bundle = new Bundle();
        // The type argument selects which list the child shows; the order of the adds must match
        // mTitles.
        bundle.putInt("type", 0);
        mFragments.add(MessageListFrag.newInstance(bundle));
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 1);
        mFragments.add(MessageListFrag.newInstance(bundle2));
        mFragments.add(RequestListFrag.newInstance(new Bundle()));
        binding.viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles));
        // Keeps every other page alive (three pages give a limit of 2), so each child keeps its
        // state and its loaded list when swiped away.
        binding.viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.setCurrentTab(0);
        // EventBus throws if the same object registers twice; onDestroyView unregisters so that a
        // later view can register again.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
    }

    /*
     * 接收消息
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(MessageEvent messageEvent) {
        int position = messageEvent.getType();
        // A count of zero or less hides the badge. For example, type 2 with count 5 shows 5 on the
        // requests tab. Types must be 0 to 2 to match a tab.
        if (messageEvent.getNum() > 0) {
            binding.tabLayout.showMsg(position, messageEvent.getNum());
        } else {
            binding.tabLayout.hideMsg(position);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every child receives every result, so each child has to ignore request codes it did not
        // start.
        super.onActivityResult(requestCode, resultCode, data);
        // 把结果转发给所有子 Fragment
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded so that unregister runs only when this fragment is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
