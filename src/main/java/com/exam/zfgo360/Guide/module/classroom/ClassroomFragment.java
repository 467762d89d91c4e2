/*
 * Hosts a two-page tab screen: initView fills a ViewPager with a MoocFragment page and a
 * TextbookFragment page, each with a title, and ties the TabLayout to the pager so the tabs show
 * those titles and follow swipes. While started, the fragment listens on the event bus. A
 * ClassroomEvent from elsewhere moves both the pager and the tab to the index the event carries.
 * No presenter is created, and initData does nothing.
 */
package com.exam.zfgo360.Guide.module.classroom;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseFragment;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.base.adapter.ViewPagerAdapter;
import com.exam.zfgo360.Guide.base.event.ClassroomEvent;
import com.exam.zfgo360.Guide.module.mooc.fragment.MoocFragment;
import com.exam.zfgo360.Guide.module.textbook.fragment.TextbookFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专家课堂
 */
public class ClassroomFragment extends BaseFragment {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.main_content)
    FrameLayout mainContent;
    @BindView(R.id.ma_tab)
    TabLayout maTab;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;

    Unbinder unbinder;
    /**
     * Pages and titles are matched by position, so index 0 of each list belongs to the same tab;
     * keep the two lists the same length and order.
     */
    private List<Fragment> list;
    private List<String> titles;
    private ViewPagerAdapter mAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.mooc_room_frag;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        toolbarTitle.setText("专家授课");
        list = new ArrayList<>();
        list.add(new MoocFragment());
        list.add(new TextbookFragment());
        titles = new ArrayList<>();
        titles.add("课程信息");
        titles.add("应试宝典");
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        mAdapter = new ViewPagerAdapter(getChildFragmentManager(), list, titles);
        myViewpager.setAdapter(mAdapter);
        maTab.setupWithViewPager(myViewpager);
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    /**
     * 切换tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabChange(ClassroomEvent event) {
        // Index 0 shows the MoocFragment page and 1 the TextbookFragment page, following the order
        // in which initView built the list.
        int position = event.getTabIndex();
        myViewpager.setCurrentItem(position);
        TabLayout.Tab tab = maTab.getTabAt(position);
        tab.select();
    }
}
