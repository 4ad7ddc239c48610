/*
 * Builds a three-page tabbed pager: a TodayExerLogFrag page first, then two RecycleViewFrag pages
 * that differ only in their index argument. It then selects the tab given by the intent.
 */
package com.fendenor.practice.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.BaseFragmentAdapter;
import com.fendenor.practice.model.bean.ExerciseLogResultBean;
import com.fendenor.practice.ui.adapter.RecycleViewFragAdapter;
import com.fendenor.practice.ui.fragment.RecycleViewFrag;
import com.fendenor.practice.ui.fragment.TodayExerLogFrag;
import com.fendenor.practice.ui.view.CommonTitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Practice logs: today's, by week and by month. The "index" extra is the page to open on.
 */
public class MyPracticeAct extends BaseActivity {

    @BindView(R.id.title_layout)
    CommonTitleLayout titleLayout;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab titles in the same order as the fragments list; the adapter pairs them by position.
     */
    private String[] mTitles = {"今日日志", "周日志", "月日志"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_tab_pager);
    }

    @Override
    protected void initView() {
        titleLayout.setTitle("我的练习");
        titleLayout.setLeftListener(this);
        fragments.add(new TodayExerLogFrag());
        fragments.add(journal(0));
        fragments.add(journal(1));
        viewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments, mTitles));
        // With three pages the limit is 2, so every page stays alive and none is rebuilt when the
        // user swipes back.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        tabLayout.setViewPager(viewPager);
        // A missing extra gives 0. The value goes to the tab strip, which moves the pager along
        // with it.
        tabLayout.setCurrentTab(getIntent().getIntExtra("index", 0));
    }

    /**
     * @param index 0 the weekly logs, 1 the monthly ones
     */
    private Fragment journal(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        // Each page gets its own adapter, built with the log row layout and null as its second
        // argument. The adapter travels inside the arguments Bundle as a Serializable.
        bundle.putSerializable("adapter", new RecycleViewFragAdapter<ExerciseLogResultBean.ExerciseListLogBean>(R.layout.item_exercise_log, null));
        return RecycleViewFrag.newInstance(bundle);
    }

    @Override
    protected void initData() {
    }
}
