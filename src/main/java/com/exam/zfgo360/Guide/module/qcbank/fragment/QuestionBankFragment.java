/*
 * Shows the question bank list under the title 题库通关, with pull-to-refresh, load-more and loading,
 * empty and retry states, acting as the view side of QuestionBankPresenter. initView sets the
 * title, adapter, one-column layout, SpringView header, footer and listener. initData shows
 * loading and calls getData with true. Results return through loadData, which replaces the list or
 * shows the empty state; loadMoreData, which appends; and loadError, which shows a retry state.
 * Refresh, empty-click and retry call getData with true, and only load-more passes false.
 */
package com.exam.zfgo360.Guide.module.qcbank.fragment;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseFragment;
import com.exam.zfgo360.Guide.module.qcbank.adapter.QuestionBankAdapter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QuestionBankModel;
import com.exam.zfgo360.Guide.module.qcbank.presenter.QuestionBankPresenter;
import com.exam.zfgo360.Guide.module.qcbank.view.IQuestionBankView;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

public class QuestionBankFragment extends BaseFragment<QuestionBankPresenter> implements IQuestionBankView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.usercenter_myorder_list)
    PowerfulRecyclerView mRecycler;

    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    protected StateView mStateView;
    private QuestionBankAdapter mAdapter;

    /**
     * Taken from the root view in initView and passed on every presenter call.
     */
    Context context;

    @Override
    protected QuestionBankPresenter createPresenter() {
        return new QuestionBankPresenter(this);
    }

    @Override
    public void initView(View view) {

        toolbarTitle.setText("题库通关");

        context = view.getContext();

        mStateView = StateView.inject(mFlContent);  // 注入布局替换的View

        mAdapter = new QuestionBankAdapter(getActivity());

        mRecycler.setAdapter(mAdapter);
        // One span makes the grid a single vertical list.
        mRecycler.setLayoutManager(new GridLayoutManager(mActivity, 1));

        springView.setHeader(new DefaultHeader(getContext()));
        springView.setFooter(new DefaultFooter(getContext()));
        // Both handlers wait one second, close the spring animation and then call the presenter.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        // Refresh calls the presenter directly instead of initData, so no loading
                        // state is shown while it runs.
                        mPresenter.getData(context, true);
                    }
                }, 1000);

            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        // This is the only getData call in the class that passes false.
                        mPresenter.getData(context, false);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void initData() {
        // mStateView is created in initView, so initView has to run before this.
        mStateView.showLoading();
        mPresenter.getData(context,true);
    }

    @Override
    public void loadData(List<QuestionBankModel> orders) {
        // A null or empty result shows the empty state, and the click handler registered there
        // reloads with true.
        if (orders == null || orders.isEmpty()) {
            mStateView.showEmpty();
            mStateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
                @Override
                public void onEmptyClick() {
                    mPresenter.getData(context,true);
                }
            });
        } else {
            mAdapter.setData(orders);
            mStateView.showContent();
        }
    }

    @Override
    public void loadMoreData(List<QuestionBankModel> customers) {
        // The page goes straight to addData without a null or empty check, and the content state
        // is shown afterwards.
        mAdapter.addData(customers);
        mStateView.showContent();
    }

    @Override
    public void loadError(final String message, final int errorType) {
        // Set before showRetry so the retry layout gets the message, plus the loading_error image
        // for HttpCallBack.SERVER_FAILURE or the no-network image for any other errorType.
        mStateView.setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int stateType, View inflatedView) {
                ViewGroup viewGroup = (ViewGroup) inflatedView;
                TextView tvMessage = (TextView) viewGroup.findViewById(R.id.tv_message);
                ImageView ivState = (ImageView) viewGroup.findViewById(R.id.iv_state);

                switch (stateType) {
                    // retry state
                    case StateView.RETRY: {
                        tvMessage.setText(message);
                        if (errorType == HttpCallBack.SERVER_FAILURE) {
                            ivState.setImageDrawable(getResources().getDrawable(R.drawable.loading_error));
                        } else {
                            ivState.setImageDrawable(getResources().getDrawable(R.drawable.loading_no_network));
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        });
        mStateView.showRetry();
        // Retry always reloads with true, the same request as initData and refresh, whichever
        // request failed.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mPresenter.getData(context,true);
            }
        });
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.qcbank_frag;
    }

}
