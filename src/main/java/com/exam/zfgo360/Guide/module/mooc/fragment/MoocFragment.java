/*
 * Shows the list of courses, paged through MoocPresenter. initView sets up the list, a spring view
 * with header and footer, and its pull listeners. initData shows loading and asks for the first
 * page. The presenter answers through loadData for a first page that replaces the list,
 * loadMoreData for a further page that is appended, or loadDataFile for a failure that shows a
 * retry view. Every refresh, empty tap and retry goes back to the first page.
 */
package com.exam.zfgo360.Guide.module.mooc.fragment;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseFragment;
import com.exam.zfgo360.Guide.module.mooc.adapter.MoocAdapter;
import com.exam.zfgo360.Guide.module.mooc.bean.Mooc;
import com.exam.zfgo360.Guide.module.mooc.presenter.MoocPresenter;
import com.exam.zfgo360.Guide.module.mooc.view.IMoocView;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

/**
 * <pre>
 * desc   : 公开课列表
 * </pre>
 */
public class MoocFragment extends BaseFragment<MoocPresenter> implements IMoocView {
    PowerfulRecyclerView mRecyclerView;
    SpringView springView;
    FrameLayout mllContent;
    protected StateView mStateView;
    private MoocAdapter mAdapter;
    /**
     * Captured in initView and passed with every presenter request.
     */
    private Context context;

    @Override
    protected int provideContentViewId() {
        return R.layout.mooc_frag_list;
    }

    @Override
    protected MoocPresenter createPresenter() {
        return new MoocPresenter(this);
    }

    @Override
    public void initView(View view) {
        context = getContext();
        mStateView = StateView.inject(mllContent);
        mAdapter = new MoocAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // A single-column grid, laid out as a vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 1));
        springView.setHeader(new DefaultHeader(getContext()));
        springView.setFooter(new DefaultFooter(getContext()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // After one second, springView.onFinishFreshAndLoad runs before the request, so
                // the pull indicator does not wait for the reply. false asks for the first page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        mPresenter.getData(context, false);
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        // true asks for the next page, answered by loadMoreData.
                        mPresenter.getData(context, true);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void initData() {
        // The loading view stays until one of the three callbacks replaces it.
        mStateView.showLoading();
        mPresenter.getData(context, false);
    }

    @Override
    public void loadData(List<Mooc> moocList) {
        if (moocList != null && !moocList.isEmpty()) {
            mAdapter.setData(moocList);
            mStateView.showContent();
        } else {
            // An empty first page shows the empty view, and tapping it reloads the first page.
            mStateView.showEmpty();
            mStateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
                @Override
                public void onEmptyClick() {
                    mPresenter.getData(context, false);
                }
            });
        }
    }

    @Override
    public void loadMoreData(List<Mooc> moocList) {
        // An empty further page changes nothing, neither the list nor the state view.
        if (moocList != null && !moocList.isEmpty()) {
            mAdapter.addData(moocList);
            mStateView.showContent();
        }
    }

    @Override
    public void loadDataFile(final String message, final int code) {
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
        // Retry reloads the first page.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mPresenter.getData(context, false);
            }
        });
    }
}
