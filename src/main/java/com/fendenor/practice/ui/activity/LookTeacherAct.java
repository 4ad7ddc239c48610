/*
 * Shows two PopularyFrag pages in a tabbed pager, one created with search type 1 and one with 2.
 * Each time a page is selected again after its first showing, the activity tells that fragment to
 * update.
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
import com.fendenor.practice.ui.fragment.PopularyFrag;
import com.fendenor.practice.ui.view.CommonTitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Finding a teacher: the teachers by popularity, and the ones the user follows.
 */
public class LookTeacherAct extends BaseActivity {

    @BindView(R.id.title_layout)
    CommonTitleLayout titleLayout;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab titles in the same order as the fragments list; the adapter pairs them by index.
     */
    private String[] mTitles = {"人气排行", "我的关注"};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Pages already shown; a page shown again is reloaded, since a follow toggled on the other
     * list changes it.
     */
    private boolean[] shown = {true, false};

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_tab_pager);
    }

    @Override
    protected void initView() {
        titleLayout.setTitle("找老师");
        titleLayout.setLeftListener(this);
        fragments.add(teachers(1));
        fragments.add(teachers(2));
        viewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments, mTitles));
        tabLayout.setViewPager(viewPager);
        // ViewPager does not report the page it opens on, so page 0 counts as shown from the start
        // and is updated only when the user comes back to it.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example: the user swipes to page 1, whose flag is false, so nothing reloads and
                // the flag becomes true. Back on page 0 the flag is true, so update runs.
                if (shown[position]) {
                    ((PopularyFrag) fragments.get(position)).update();
                }
                // This is set after the check, so the first selection of a page only marks it and
                // leaves the fragment's own first load alone.
                shown[position] = true;
            }
        });
    }

    /**
     * @param searchType 1 all teachers by popularity, 2 the followed ones
     */
    private Fragment teachers(int searchType) {
        Bundle bundle = new Bundle();
        // The type travels in the fragment's arguments under this key.
        bundle.putInt("search_type", searchType);
        return PopularyFrag.newInstance(bundle);
    }

    @Override
    protected void initData() {
    }
}
