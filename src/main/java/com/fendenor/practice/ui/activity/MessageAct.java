/*
 * Shows two message lists in a view pager under a tab layout and keeps the tabs' unread badges in
 * step with posted MessageEvents. setLayoutId builds the data binding, both list fragments and the
 * pager, then registers with EventBus; onDestroy unregisters. Activity results are passed on to
 * the child fragments.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.BaseVM;
import com.fendenor.practice.base.MyPagerAdapter;
import com.fendenor.practice.databinding.ActMessageBinding;
import com.fendenor.practice.model.event.MessageEvent;
import com.fendenor.practice.ui.fragment.MessageListFrag;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageAct extends BaseActivity {
    private List<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter myPagerAdapter;
    /**
     * Tab titles, in the same order as the fragments built by initFragment.
     */
    private String[] mTitles = {"@我的", "系统通知"};
    private ActMessageBinding binding;
    @Override
    protected void setLayoutId() {
        binding = DataBindingUtil.setContentView(this,R.layout.act_message);
        BaseVM vm = new BaseVM(this);
        binding.setVm(vm);
        binding.title.setVm(vm);
        initFragment();
        if (myPagerAdapter == null) {
            myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        }
        binding.viewPager.setAdapter(myPagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.viewPager.setOffscreenPageLimit(1);
        binding.tabLayout.setCurrentTab(0);
        // Registration comes after binding.tabLayout is set up, since handleMessage uses it.
        EventBus.getDefault().register(this);
    }

    /**
     * Builds the two list fragments, passing type 0 for the first tab and type 1 for the second;
     * this order must match mTitles.
     */
    private void initFragment (){
        Bundle bundle = new Bundle();
        bundle.putInt("type",0);
        mFragments.add(MessageListFrag.newInstance(bundle));
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type",1);
        mFragments.add(MessageListFrag.newInstance(bundle2));
    }

    /*
     * 接收消息
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(MessageEvent messageEvent) {
        // The event type picks the tab: 0 for the first, 1 for the second. A count above zero
        // shows it as a badge, zero or less hides the badge, and other types are ignored.
        switch (messageEvent.getType()) {
            case 0:
                if (messageEvent.getNum() > 0) {
                    binding.tabLayout.showMsg(0, messageEvent.getNum());
                } else {
                    binding.tabLayout.hideMsg(0);
                }
                break;
            case 1:
                if (messageEvent.getNum() > 0) {
                    binding.tabLayout.showMsg(1, messageEvent.getNum());
                    binding.tabLayout.setMsgMargin(1, 0, 0);
                } else {
                    binding.tabLayout.hideMsg(1);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check skips unregister for an instance that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initData() {
        binding.title.tvTitle.setText("我的消息");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 把结果转发给所有子 Fragment
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
