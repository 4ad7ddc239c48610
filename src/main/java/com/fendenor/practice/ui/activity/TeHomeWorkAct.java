/*
 * Two-tab screen ("未阅"/"已阅") in which each tab is a VideoListFrag inside a ViewPager. initView
 * builds the fragments, tab entries and pager adapter, then keeps the tab bar and pager in step
 * with two listeners: selecting a tab moves the pager, and swiping the pager moves the tab. The
 * title_right view opens VideoWorkAct, and initData does nothing.
 */
package com.fendenor.practice.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fendenor.practice.R;
import com.fendenor.practice.base.BaseActivity;
import com.fendenor.practice.base.BaseFragmentAdapter;
import com.fendenor.practice.base.TabEntity;
import com.fendenor.practice.ui.fragment.VideoListFrag;

import java.util.ArrayList;

//老师作业点评
public class TeHomeWorkAct extends BaseActivity {

	@BindView(R.id.tabLayout)
	CommonTabLayout mTabLayout;
	@BindView(R.id.viewPager)
	ViewPager viewPager;

	private String[] mTitles = {"未阅", "已阅"};

	private ArrayList<Fragment> fragments = new ArrayList<>();

	private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

	@Override
	protected void setLayoutId() {
		setContentView(R.layout.act_te_homework);
	}

	@Override
	protected void initView() {
		Bundle bundle = new Bundle();
		// The first tab's fragment gets state 1 and the second gets state 0. Fragment order must
		// match mTitles, since the tabs and pages share positions.
		bundle.putInt("state", 1);
		fragments.add(VideoListFrag.newInstance(bundle));
		Bundle bundle1 = new Bundle();
		bundle1.putInt("state", 0);
		fragments.add(VideoListFrag.newInstance(bundle1));

		for (int i = 0; i < mTitles.length; i++) {
			// One tab entry per title, with both icon arguments 0, so the tab count equals the
			// pager's page count.
			mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
		}

		viewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments, mTitles));
		mTabLayout.setTabData(mTabEntities);
		mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				viewPager.setCurrentItem(position);
			}

			@Override
			public void onTabReselect(int position) {
			}
		});
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Without this, a swipe would leave the previous tab highlighted.
				mTabLayout.setCurrentTab(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// title_right is not bound through Butter Knife; it is looked up directly here and must
		// exist in act_te_homework.
		findViewById(R.id.title_right).setOnClickListener(v -> startActivity(new Intent(this, VideoWorkAct.class)));
	}

	@Override
	protected void initData() {

	}

	@OnClick(R.id.title_left)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.title_left:
				finish();
				break;
		}
	}
}
