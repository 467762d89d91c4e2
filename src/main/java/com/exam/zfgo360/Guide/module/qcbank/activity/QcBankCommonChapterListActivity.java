/*
 * Shows the user's saved chapters for one course as swipeable tabs, one tab per question bank.
 * initView reads the course id and list type from the launching intent, titles the toolbar and
 * wraps the content frame in a StateView. initData shows loading and asks the presenter for data.
 * The presenter answers through loadData, which builds the tabs, or loadError, which shows a retry
 * screen.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.base.adapter.ViewPagerAdapter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankCommonChapterListBankModel;
import com.exam.zfgo360.Guide.module.qcbank.fragment.QcBankCoommonChapterListFragment;
import com.exam.zfgo360.Guide.module.qcbank.presenter.QcBankCommonChapterListPresenter;
import com.exam.zfgo360.Guide.module.qcbank.view.IQcBankCommonChapterListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QcBankCommonChapterListActivity extends BaseActivity<QcBankCommonChapterListPresenter> implements IQcBankCommonChapterListView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.ma_tab)
    TabLayout maTab;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    ViewPagerAdapter mAdapter;
    /*** fragment集合*/
    private List<Fragment> list;
    private List<String> titles;
    protected StateView mStateView;
    private Context context;
    private int qcCourseId;
    private int typeId;

    @Override
    protected int provideContentViewId() {
        return R.layout.qcbank_common_chapter_list_act;
    }

    @Override
    public void initView() {
        context = this;
        // Both extras default to 0 when absent. A typeId outside 1 to 3 matches no case below, so
        // the toolbar keeps the text from the layout.
        qcCourseId = getIntent().getIntExtra("qcCourseId", 0);
        typeId = getIntent().getIntExtra("typeId", 0);
        initializeToolbar();
        switch (typeId){
            case 1:
                toolbarTitle.setText("我的收藏");
                break;
            case 2:
                toolbarTitle.setText("我的笔记");
                break;
            case 3:
                toolbarTitle.setText("我的错题");
                break;
        }
        // Created here because initData and both presenter callbacks use mStateView, so initView
        // has to run before initData.
        mStateView = StateView.inject(mFlContent);

    }

    @Override
    public void initData() {
        mStateView.showLoading();
        mPresenter.getData(this,qcCourseId,typeId);
    }

    @Override
    protected QcBankCommonChapterListPresenter createPresenter() {
        return new QcBankCommonChapterListPresenter(this);
    }

    @Override
    public void loadData(List<QcBankCommonChapterListBankModel> bankModels) {
        // Fresh lists and a fresh adapter are built on every delivery, so a repeated load replaces
        // the tabs instead of appending to them. For example, two bank models give two fragments
        // and two tab titles in the same order; an empty list gives no tabs and still shows
        // content.
        titles = new ArrayList<>();
        list = new ArrayList<>();
        for(int i=0;i<bankModels.size();i++){
            QcBankCoommonChapterListFragment listFragment = new QcBankCoommonChapterListFragment();
            Bundle bundle =new Bundle();
            // The cast needs the chapters list object to implement Serializable at runtime,
            // otherwise a ClassCastException is thrown here. Each fragment also receives the same
            // typeId as the activity.
            bundle.putSerializable("chapterList",(Serializable) bankModels.get(i).getChapters());
            bundle.putInt("typeId",typeId);
            listFragment.setArguments(bundle);
            list.add(listFragment);
            titles.add(bankModels.get(i).getName());
        }
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(),list,titles);
        myViewpager.setAdapter(mAdapter);
        // setupWithViewPager builds its tabs from the pager's adapter, so the adapter has to be
        // set on the pager first.
        maTab.setupWithViewPager(myViewpager);
        mStateView.showContent();
    }

    @Override
    public void loadError(final String message, final int errorCode) {
        // The inflate listener is registered before showRetry, so it is already in place when the
        // retry view is created and can fill in the message and image.
        mStateView.setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int stateStatus, View view) {
                ViewGroup viewGroup = (ViewGroup) view;
                TextView tvMessage = viewGroup.findViewById(R.id.tv_message);
                ImageView ivState = viewGroup.findViewById(R.id.iv_state);
                // 1 is the retry state
                if (stateStatus == StateView.RETRY) {
                    tvMessage.setText(message);
                    // An errorCode of -1 picks the general error image; any other code shows the
                    // no-network image.
                    if (-1 == errorCode) {
                        ivState.setImageDrawable(getResources().getDrawable(R.drawable.loading_error));
                    } else {
                        ivState.setImageDrawable(getResources().getDrawable(R.drawable.loading_no_network));
                    }
                }
            }
        });
        mStateView.showRetry();
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retrying repeats the original request with the same course and type, without
                // switching back to the loading state first.
                mPresenter.getData(context,qcCourseId,typeId);
            }
        });
    }


}
