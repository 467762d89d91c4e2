/*
 * Shows the user's question banks in a list, with a StateView over the content frame that switches
 * between loading, empty, error and content states. initView must run before initData, because it
 * injects mStateView and sets the adapter that loadData fills. initData then shows loading and
 * asks MyQcPresenter for data, which returns through loadData or loadError. Both an empty result
 * and an error show a tappable state that repeats the same request.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.module.qcbank.adapter.MyQcBankAdapter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QuestionBankModel;
import com.exam.zfgo360.Guide.module.qcbank.presenter.MyQcPresenter;
import com.exam.zfgo360.Guide.module.qcbank.view.IMyQcBankView;
import com.exam.zfgo360.Guide.api.HttpCallBack;

import java.util.List;

import butterknife.BindView;

public class MyQcBankActivity extends BaseActivity<MyQcPresenter> implements IMyQcBankView {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.qcbank_my_course_list)
    PowerfulRecyclerView mRecyclerView;


    private MyQcBankAdapter mAdapter;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    protected StateView mStateView;


    @Override
    protected MyQcPresenter createPresenter() {
        return new MyQcPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.qcbank_mybank_act;
    }

    @Override
    public void initView() {
        initializeToolbar();
        toolbarTitle.setText("我的题库");
        // Every later show call depends on this injection, so mStateView is null until initView
        // has run.
        mStateView = StateView.inject(mFlContent);
        mAdapter = new MyQcBankAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

    }


    @Override
    public void initData() {
        mStateView.showLoading();
        mPresenter.getData(this);
    }

    @Override
    public void loadData(List<QuestionBankModel> m) {
        // A null list is handled the same way as an empty one: the empty state is shown.
        if (m != null && !m.isEmpty()) {
            mAdapter.setData(m);
            mStateView.showContent();
        } else {
            mStateView.showEmpty();
            // The click listener is set again on each empty result. Tapping it requests data
            // without showing the loading state first.
            mStateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
                @Override
                public void onEmptyClick() {
                    mPresenter.getData(MyQcBankActivity.this);
                }
            });
        }
    }

    @Override
    public void loadError(final String message, final int errorType) {
        // The inflate listener is set before showRetry so it is already in place when the retry
        // view is inflated. SERVER_FAILURE picks the error image, and any other errorType gets the
        // no-network image.
        mStateView.setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int state, View view) {
                ViewGroup parent = (ViewGroup) view;
                TextView tv_message = (TextView) parent.findViewById(R.id.tv_message);
                ImageView iv_state = (ImageView) parent.findViewById(R.id.iv_state);
                // 1: the retry (error) view has been inflated
                if (state == StateView.RETRY) {
                    tv_message.setText(message);
                    if (errorType == HttpCallBack.SERVER_FAILURE) {
                        iv_state.setImageDrawable(getResources().getDrawable(R.drawable.loading_error));
                    } else {
                        iv_state.setImageDrawable(getResources().getDrawable(R.drawable.loading_no_network));
                    }
                }
            }
        });
        mStateView.showRetry();
        // Retry calls getData directly, just like the empty-state listener, without first
        // switching to the loading view.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mPresenter.getData(MyQcBankActivity.this);
            }
        });
    }


}
