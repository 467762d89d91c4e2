/*
 * Shows a textbook's comments in a pull-to-refresh list that sits in one tab of a ViewPager.
 * initView needs the view fields already filled by TextbookDetailsCommentFragment_ViewBinding,
 * then builds the adapter and the SpringView listener. initData starts the first fetch through
 * TextbookCommentPresenter. Results come back through the ITextbookCommentView callbacks: loadData
 * replaces the list and rewrites this page's tab title with the item count, and loadMoreData
 * appends.
 */
package com.exam.zfgo360.Guide.module.textbook.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseFragment;
import com.exam.zfgo360.Guide.base.adapter.ViewPagerAdapter;
import com.exam.zfgo360.Guide.module.textbook.adapter.TextbookCommentAdapter;
import com.exam.zfgo360.Guide.module.textbook.bean.Comment;
import com.exam.zfgo360.Guide.module.textbook.bean.Textbook;
import com.exam.zfgo360.Guide.module.textbook.presenter.TextbookCommentPresenter;
import com.exam.zfgo360.Guide.module.textbook.view.ITextbookCommentView;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;
import java.util.Locale;

public class TextbookDetailsCommentFragment extends BaseFragment<TextbookCommentPresenter> implements ITextbookCommentView {
    /**
     * Package-private so the ViewBinding class in this package can assign them.
     */
    PowerfulRecyclerView mRecyclerView;
    SpringView springView;
    LinearLayout mFlContent;
    private TextbookCommentAdapter mAdapter;
    protected StateView mStateView;
    private ViewPagerAdapter mViewPagerAdapter;
    private Textbook textbook;

    @Override
    protected int provideContentViewId() {
        return R.layout.textbook_details_frag_comment;
    }

    @Override
    protected TextbookCommentPresenter createPresenter() {
        return new TextbookCommentPresenter(this);
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read only when arguments exist; with no arguments the field stays null.
            textbook = (Textbook) bundle.getSerializable("textbook");
        }
        mStateView = StateView.inject(mFlContent);
        mAdapter = new TextbookCommentAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 1));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mStateView.showLoading();
                // Both handlers show the loading state at once, then wait 1000 ms on a Handler for
                // the calling thread's looper. After the wait they end SpringView's refresh
                // animation and ask the presenter for data.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        mPresenter.getData(true);
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                mStateView.showLoading();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        mPresenter.getMoreData();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void initData() {
        mStateView.showLoading();
        mPresenter.getData(true);
    }

    @Override
    public void loadData(List<Comment> data) {
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
        mStateView.showContent();
        // Replace any "(...)" suffix on this page's tab title with a fresh one
        if (mViewPagerAdapter != null) {
            for (int i = 0; i < mViewPagerAdapter.getCount(); i++) {
                // Identity check picks this fragment's own tab by position.
                if (mViewPagerAdapter.getItem(i) == this) {
                    String pageTitle = mViewPagerAdapter.getPageTitle(i).toString();
                    // Strips an earlier count. For "Comments(12)", indexOf gives 8 and substring
                    // keeps "Comments", so a new list of 3 items yields "Comments(3)". A title
                    // that starts with "(" has start 0 and is kept whole.
                    int start = pageTitle.indexOf("(");
                    if (start > 0) {
                        pageTitle = pageTitle.substring(0, start);
                    }
                    // A null list is counted as 0 rather than failing on size().
                    mViewPagerAdapter.setPageTitle(i, String.format(Locale.CHINESE, "%s(%s)", pageTitle, data == null ? 0 : data.size()));
                }
            }
        }
    }

    @Override
    public void loadMoreData(List<Comment> data) {
        // Null or empty pages add nothing but still replace the loading state with content.
        if (data != null && !data.isEmpty()) {
            mAdapter.addData(data);
        }
        mStateView.showContent();
    }

    /**
     * Must be called before data arrives for loadData to update the tab title; with no adapter
     * set, the title step is skipped.
     */
    public void setPageAdapter(ViewPagerAdapter adapter) {
        this.mViewPagerAdapter = adapter;
    }
}
