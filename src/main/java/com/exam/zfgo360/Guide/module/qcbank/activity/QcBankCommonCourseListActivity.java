/*
 * Lists the courses in one of the user's personal collections, with pull-to-refresh and load-more.
 * The collection type comes from the intent; it picks the toolbar title, configures the adapter
 * and goes into every presenter request. Requests pass true from initData, refresh, the empty-view
 * tap and retry, and false only from load-more. Results come back through loadData, loadMoreData
 * or loadError, which switch the StateView between content, empty and retry.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.module.qcbank.adapter.QcBankCommonCourseListAdapter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankCommonCourseListItemModel;
import com.exam.zfgo360.Guide.module.qcbank.presenter.QcBankCommonCourseListPresenter;
import com.exam.zfgo360.Guide.module.qcbank.view.IQcBankCommonCourseListView;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

public class QcBankCommonCourseListActivity extends BaseActivity<QcBankCommonCourseListPresenter> implements IQcBankCommonCourseListView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler_view)
    PowerfulRecyclerView mRecyclerView;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    protected StateView mStateView;

    private QcBankCommonCourseListAdapter mAdapter;
    private int mType;
    private Context context;

    @Override
    protected int provideContentViewId() {
        return R.layout.qcbank_common_course_list_act;
    }

    @Override
    protected QcBankCommonCourseListPresenter createPresenter() {
        return new QcBankCommonCourseListPresenter(this);
    }

    @Override
    public void initView() {
        initializeToolbar();
        context = this;
        mStateView = StateView.inject(mFlContent);
        // Defaults to 1 when the extra is absent, so a launch without it is titled as the
        // favourites list. Values outside 1 to 3 leave the layout's title text in place but are
        // still passed on to the adapter and presenter.
        mType = getIntent().getIntExtra("type", 1);
        switch (mType) {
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
        // The adapter receives the same type value used for requests. It starts empty and is
        // filled later by setData or addData.
        mAdapter = new QcBankCommonCourseListAdapter(this, mType);
        mRecyclerView.setAdapter(mAdapter);

        //设置SpringView的回调监听
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Loading is shown at once, while the request itself waits in the delayed runnable
                // below.
                mStateView.showLoading();
                // The Handler is created on the thread running this callback. After 1000 ms the
                // runnable first ends the pull animation, then asks the presenter to reload with
                // true.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        mPresenter.loadData(context, true, mType);
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                mStateView.showLoading();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        // Same delay as refresh, but passes false. Nothing in this class tracks a
                        // page number, so any paging state lives in the presenter.
                        mPresenter.loadData(context, false, mType);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void initData() {
        mStateView.showLoading();
        // Uses mStateView and mAdapter from initView, so it must run after initView.
        mPresenter.loadData(context, true, mType);
    }

    @Override
    public void loadData(List<QcBankCommonCourseListItemModel> courseListItemModels) {
        // A null or empty result shows the empty state and leaves the adapter untouched, so rows
        // from an earlier load stay in it behind the empty view.
        if (courseListItemModels == null || courseListItemModels.isEmpty()) {
            mStateView.showEmpty();
            // Tapping the empty view repeats the first request, passing true and the same type.
            mStateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
                @Override
                public void onEmptyClick() {
                    mPresenter.loadData(context, true, mType);
                }
            });
        } else {
            mAdapter.setData(courseListItemModels);
            mStateView.showContent();
        }
    }

    @Override
    public void loadMoreData(List<QcBankCommonCourseListItemModel> courseListItemModels) {
        // Appends to the rows the adapter already holds, then shows content whatever the size of
        // the batch.
        mAdapter.addData(courseListItemModels);
        mStateView.showContent();

    }

    @Override
    public void loadError(final String message, final int errorCode) {
        // Registered before showRetry so the callback is in place when the retry view inflates.
        mStateView.setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int stateStatus, View view) {
                ViewGroup viewGroup = (ViewGroup) view;
                TextView tvMessage = (TextView) viewGroup.findViewById(R.id.tv_message);
                ImageView ivState = (ImageView) viewGroup.findViewById(R.id.iv_state);
                // 1 is the retry state
                if (stateStatus == StateView.RETRY) {
                    tvMessage.setText(message);
                    // -1 selects the general error image; every other code shows the no-network
                    // image.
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
                // Retry reloads with true and the same type, without showing the loading state
                // first.
                mPresenter.loadData(context, true, mType);
            }
        });
    }
}
