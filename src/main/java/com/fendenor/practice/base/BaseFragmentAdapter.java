/*
 * Pager adapter that serves a list of fragments and optional page titles by position.
 */
package com.fendenor.practice.base;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * 功能描述：Fragment的管理器
 */


public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = null;

    private String[] mTitles = null;

    public BaseFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] mTitles) {
        super(fm);
        setFragments(fm, fragments, mTitles);
    }

    /**
     * When a previous list exists, its fragments are removed and the removal executed at once, so
     * the pager does not reattach them from the manager instead of the new list; the list is then
     * swapped and the pager notified.
     */
    private void setFragments(FragmentManager fm, List<Fragment> fragments, String[] mTitles) {
        this.mTitles = mTitles;
        if (this.fragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }

        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (mTitles != null) {
            // Titles are read by position, so the array needs at least as many entries as the
            // fragment list.
            return mTitles[position];
        } else {
            return "";
        }

    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
