/*
 * Backs a ViewPager with a fixed list of fragments: the page count is the list size, and page i is
 * fragment i.
 */
package com.exam.zfgo360.Guide.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.exam.zfgo360.Guide.base.BaseFragment;

import java.util.List;

/**
 * Pages of the main screen's tabs, one fragment each.
 */
public class MainTabAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> fragments;

    public MainTabAdapter(List<BaseFragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a page only when its fragment is not already in the
        // manager.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
