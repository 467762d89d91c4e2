/*
 * Shows a course's comments in a details tab, loaded page by page through MoocCommentPresenter.
 * The presenter calls back loadData for a first page, loadMoreData for a further page and
 * loadError on failure. The course is taken from the fragment arguments in initView, and its id
 * goes with every request. When a ViewPagerAdapter was passed in through setPageAdapter, a first
 * page also writes the total rating count into this fragment's tab title and the count label.
 */
package com.exam.zfgo360.Guide.module.mooc.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseFragment;
import com.exam.zfgo360.Guide.base.adapter.ViewPagerAdapter;
import com.exam.zfgo360.Guide.module.mooc.adapter.MoocDetailsCommentAdapter;
import com.exam.zfgo360.Guide.module.mooc.bean.Mooc;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocComment;
import com.exam.zfgo360.Guide.module.mooc.presenter.MoocCommentPresenter;
import com.exam.zfgo360.Guide.module.mooc.view.IMoocCommentView;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;
import java.util.Locale;

public class MoocDetailsCommentFragment extends BaseFragment<MoocCommentPresenter> implements IMoocCommentView {
    PowerfulRecyclerView mRecyclerView;
    SpringView springView;
    TextView mTvCommentCount;
    LinearLayout mFlContent;
    protected StateView mStateView;
    private Context mContext;
    private MoocDetailsCommentAdapter mAdapter;
    private Mooc mMooc;
    private ViewPagerAdapter mViewPagerAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.mooc_details_frag_comment;
    }

    @Override
    protected MoocCommentPresenter createPresenter() {
        return new MoocCommentPresenter(this);
    }

    @Override
    public void initView(View view) {
        mContext = getContext();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // The course is read under the key "mooc". With no arguments mMooc stays null and
            // initData sends no request.
            mMooc = (Mooc) bundle.getSerializable("mooc");
        }

        mStateView = StateView.inject(mFlContent);
        mAdapter = new MoocDetailsCommentAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // A one-column grid lays the comments out as a single vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 1));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // After one second, springView.onFinishFreshAndLoad runs before the request, so
                // the pull indicator does not wait for the reply. false asks for the first page
                // again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        mPresenter.getData(mContext, mMooc.getId(), false);
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        // true asks for the next page, which comes back through loadMoreData.
                        mPresenter.getData(mContext, mMooc.getId(), true);
                    }
                }, 1000);
            }
        });
    }


    @Override
    public void initData() {
        mStateView.showLoading();
        if (mMooc != null) {
            mPresenter.getData(mContext, mMooc.getId(), false);
        }
    }

    @Override
    public void loadData(List<MoocComment> moocCommentList) {
        // A first page replaces the adapter's data; a null or empty page shows the empty view
        // instead.
        if (moocCommentList != null && !moocCommentList.isEmpty()) {
            mAdapter.setData(moocCommentList);
            mStateView.showContent();
            //刷新标题显示
            if (mViewPagerAdapter != null)
                for (int i = 0; i < mViewPagerAdapter.getCount(); i++) {
                    if (mViewPagerAdapter.getItem(i) == MoocDetailsCommentFragment.this) {
                        String title = mViewPagerAdapter.getPageTitle(i).toString();
                        int index = title.indexOf("(");
                        if (index > 0) {
                            title = title.substring(0, index);
                        }
                        // The count comes from the first comment's getRatingTotal, not from the
                        // list size. A first page of 10 comments whose rating total is 57 gives a
                        // title ending in "(57)" and a label starting with 57.
                        int ratingTotal = moocCommentList.get(0).getRatingTotal();
                        mViewPagerAdapter.setPageTitle(i, String.format(Locale.CHINESE, "%s(%s)", title, "" + ratingTotal));
                        // The label is set only inside this loop, so without a page adapter it is
                        // not updated.
                        mTvCommentCount.setText(ratingTotal + "条评价");
                    }
                }
        } else {
            mStateView.showEmpty();
            // Tapping the empty view asks for the first page again.
            mStateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
                @Override
                public void onEmptyClick() {
                    mPresenter.getData(mContext, mMooc.getId(), false);
                }
            });
        }
    }

    @Override
    public void loadMoreData(List<MoocComment> moocCommentList) {
        if (moocCommentList != null && !moocCommentList.isEmpty()) {
            mAdapter.addData(moocCommentList);
        }
        // The content view is shown even for an empty page, and the list then stays as it was.
        mStateView.showContent();
    }

    @Override
    public void loadError(final String message, final int code) {
        // Set before showRetry so it can fill the retry view when that view is inflated. The
        // message goes into tv_message, and the icon is one drawable for
        // HttpCallBack.SERVER_FAILURE and another for any other code.
        mStateView.setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int viewId, View inflatedView) {
                ViewGroup view = (ViewGroup) inflatedView;
                TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
                ImageView iv_state = (ImageView) view.findViewById(R.id.iv_state);
                switch (viewId) {
                    // retry view
                    case StateView.RETRY:
                        tv_message.setText(message);
                        if (code == HttpCallBack.SERVER_FAILURE) {
                            iv_state.setImageDrawable(getResources().getDrawable(R.drawable.loading_error));
                        } else {
                            iv_state.setImageDrawable(getResources().getDrawable(R.drawable.loading_no_network));
                        }
                        break;
                }
            }
        });
        mStateView.showRetry();
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry asks for the first page again.
                mPresenter.getData(mContext, mMooc.getId(), false);
            }
        });
    }


    /**
     * Only stores the adapter, and the title changes on the next loadData. It must therefore be
     * called before the first page arrives for that page to update the title.
     */
    public void setPageAdapter(ViewPagerAdapter viewPagerAdapter) {
        mViewPagerAdapter = viewPagerAdapter;
    }
}
