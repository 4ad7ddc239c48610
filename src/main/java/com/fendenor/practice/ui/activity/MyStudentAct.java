package com.fendenor.practice.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.BaseFragmentAdapter;
import com.fendenor.practice.ui.fragment.MyStudentFrag;
import com.fendenor.practice.ui.view.CommonTitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A teacher's students: mutual follows and the students following the teacher.
 */
public class MyStudentAct extends BaseActivity {

    @BindView(R.id.title_layout)
    CommonTitleLayout titleLayout;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * The titles pair by position with types 1 and 2 added below.
     */
    private String[] mTitles = {"互相关注", "我的粉丝"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void setLayoutId() {
        setContentView(R.layout.act_tab_pager);
    }

    @Override
    protected void initView() {
        titleLayout.setTitle("我的学生");
        titleLayout.setLeftListener(this);
        fragments.add(students(1));
        fragments.add(students(2));
        // With two pages and ViewPager's default offscreen limit of 1, both fragments stay
        // attached, so onFollow can reach the page that is off screen.
        viewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments, mTitles));
        tabLayout.setViewPager(viewPager);
    }

    /**
     * @param type 1 mutual follows, 2 followers who are students
     */
    private Fragment students(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        return MyStudentFrag.newInstance(bundle);
    }

    @Override
    protected void initData() {
    }

    /**
     * Called by MyStudentFrag after a follow was toggled: the list at index changes with it and is
     * reloaded, unless it is the one on screen, where the row was already redrawn.
     */
    public void onFollow(int index) {
        // index is the position of the list to refresh, so it has to match the order of fragments.
        if (index != viewPager.getCurrentItem()) {
            ((MyStudentFrag) fragments.get(index)).refresh();
        }
    }
}
