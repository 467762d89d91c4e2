/*
 * A FragmentPagerAdapter over a fragment list and a title list supplied by the caller and kept by
 * reference, not copied. The two lists are parallel: page i shows fragment i with title i, so a
 * title list shorter than the fragment list throws IndexOutOfBoundsException in getPageTitle.
 */
package com.exam.zfgo360.Guide.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;//定义要显示的Fragment列表
    private List<String> mTitles;//定义要显示的Title列表

    /**
     * 构造方法： 传入要显示的Fragment列表 ，要显示的Title列表
     */
    public ViewPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> mTitles) {
        super(fm);
        this.list = list;
        this.mTitles = mTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    /**
     * 重写 要获取到显示的 Fragment数
     */
    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * 重写 获取指定的某一个Fragment 标题(Title)
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    /**
     * Out-of-range positions are ignored; with three titles, position 3 or -1 does nothing. An
     * in-range update changes the caller's own list and calls notifyDataSetChanged so the titles
     * are read again.
     */
    public void setPageTitle(int position, String notifyTitle) {
        if (position >= 0 && position < mTitles.size()) {
            mTitles.set(position, notifyTitle);
            notifyDataSetChanged();
        }
    }


}
