/*
 * Builds a tabbed order screen through data binding. One BaseVM is shared by the root and title
 * bindings, and one InventoryFrag page is created per tab title. A pager adapter then links the
 * pages to the view pager and the tab layout, and initData sets the title text.
 */
package com.fendenor.practice.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.BaseVM;
import com.fendenor.practice.base.MyPagerAdapter;
import com.fendenor.practice.databinding.ActOrderListBinding;
import com.fendenor.practice.ui.fragment.InventoryFrag;

import java.util.ArrayList;
import java.util.List;

public class OrderListAct extends BaseActivity {

    private ActOrderListBinding binding;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles; their count decides how many fragments initFragment creates.
     */
    private String[] mTitles = {"消费", "成长", "活动"};

    private MyPagerAdapter myPagerAdapter;

    @Override
    protected void setLayoutId() {
        binding = DataBindingUtil.setContentView(this, R.layout.act_order_list);
        BaseVM vm = new BaseVM(this);
        binding.setVm(vm);
        binding.title.setVm(vm);
        initFragment();
        if (myPagerAdapter == null)
            myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        binding.viewPager.setAdapter(myPagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        // With three pages, a limit of 2 keeps every page alive from any tab.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.tabLayout.setCurrentTab(0);
    }

    private void initFragment() {
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            // Each fragment gets its tab position as "index", matching the title at the same
            // position.
            bundle.putInt("index", i);
            InventoryFrag inventoryFrag = InventoryFrag.newInstance(bundle);
            mFragments.add(inventoryFrag);
        }
    }


    @Override
    protected void initData() {
        binding.title.tvTitle.setText("我的清单");
    }
}
