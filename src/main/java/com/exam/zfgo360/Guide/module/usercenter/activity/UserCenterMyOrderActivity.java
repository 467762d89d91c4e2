/*
 * Builds the 我的订单 screen as a four-tab pager of order lists: course, question bank, pano and
 * textbook. Fragments and titles are added in pairs, so index i in each list belongs to the same
 * tab. The adapter gets both lists. setupWithViewPager then creates the tabs from that adapter's
 * pages.
 */
package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.base.adapter.ViewPagerAdapter;
import com.exam.zfgo360.Guide.module.mooc.fragment.MoocOrderLisrtFragment;
import com.exam.zfgo360.Guide.module.pano.fragment.PanoOrderListFragment;
import com.exam.zfgo360.Guide.module.qcbank.fragment.QcBankOrderLisrtFragment;
import com.exam.zfgo360.Guide.module.textbook.fragment.TextbookOrderListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: one tab per kind of order, each showing that module's order list fragment (with its own
 * all / unpaid / paid tabs).
 */
public class UserCenterMyOrderActivity extends BaseActivity {
    TextView toolbarTitle;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.usercenter_my_order_act;
    }

    @Override
    public void initView() {
        initializeToolbar();
        toolbarTitle = findViewById(R.id.toolbar_title);
        tabLayout = findViewById(R.id.order_tab);
        viewPager = findViewById(R.id.order_pager);
        toolbarTitle.setText("我的订单");
        // Both lists must stay the same length and in the same order; each add pair below is one
        // tab.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(new MoocOrderLisrtFragment());
        titles.add("课程");
        fragments.add(new QcBankOrderLisrtFragment());
        titles.add("题库");
        fragments.add(new PanoOrderListFragment());
        titles.add("全景");
        fragments.add(new TextbookOrderListFragment());
        titles.add("教材");
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // The limit equals the page count (4), so every order list is kept alive once created
        // rather than rebuilt when its tab is left.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Runs after setAdapter, so the tabs are created from the pages already set.
        tabLayout.setupWithViewPager(viewPager);
    }
}
