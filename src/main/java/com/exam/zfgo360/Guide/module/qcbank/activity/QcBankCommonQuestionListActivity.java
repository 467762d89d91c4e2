/*
 * Lists the saved questions of one chapter for a given collection type, with pull-to-refresh and
 * load-more. Chapter id and type come from the intent; the type picks the toolbar title,
 * configures the adapter and goes with the chapter id into every presenter request. Requests pass
 * true from initData, refresh and retry, and false only from load-more. Answers arrive in
 * loadData, loadMoreData or loadError.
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
import com.exam.zfgo360.Guide.module.qcbank.adapter.QcBankCommonQuestionListAdapter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankQuestionItemModel;
import com.exam.zfgo360.Guide.module.qcbank.presenter.QcBankCommonQuestionListPresenter;
import com.exam.zfgo360.Guide.module.qcbank.view.IQcBankCommonQuestionListView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class QcBankCommonQuestionListActivity extends BaseActivity<QcBankCommonQuestionListPresenter> implements IQcBankCommonQuestionListView {

    private int chapterId;
    private Context context;
    private int type;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler_view)
    PowerfulRecyclerView mRecyclerView;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    protected StateView mStateView;
    private QcBankCommonQuestionListAdapter mAdapter;
    /**
     * Collects every item delivered by loadData and loadMoreData; nothing in this class clears it.
     */
    private List<QcBankQuestionItemModel> questionList;

    @Override
    protected QcBankCommonQuestionListPresenter createPresenter() {
        return new QcBankCommonQuestionListPresenter(this);
    }

    @Override
    public void initView() {
        context = this;
         questionList = new ArrayList<>();
        // Both extras default to 1 when absent, so a launch without them requests chapter 1 as the
        // favourites list.
        chapterId = getIntent().getIntExtra("chapterId",1);
        type = getIntent().getIntExtra("type",1);
        initializeToolbar();
        switch (type) {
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
        mStateView = StateView.inject(mFlContent);
        // The adapter gets the same type value that is sent to the presenter.
        mAdapter = new QcBankCommonQuestionListAdapter(this,type);
        mRecyclerView.setAdapter(mAdapter);

        // Header and footer are set here so the pull and load-more indicators exist for the
        // listener below.
        springView.setHeader(new DefaultHeader(context));
        springView.setFooter(new DefaultFooter(context));

        //设置SpringView的回调监听
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mStateView.showLoading();
                // During the 1000 ms wait the loading state is already showing. The runnable then
                // ends the spring animation and requests with true.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        mPresenter.loadData(context, true,chapterId,type);
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                mStateView.showLoading();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        // Load-more passes false with the same chapter and type; any page tracking
                        // is left to the presenter.
                        mPresenter.loadData(context, false,chapterId,type);
                    }
                }, 1000);
            }
        });

    }

    @Override
    public void initData() {
        mStateView.showLoading();
        // Relies on mStateView and mAdapter created in initView.
        mPresenter.loadData(context, true,chapterId,type);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.qcbank_common_question_list_act;
    }

    @Override
    public void loadData(List<QcBankQuestionItemModel> qcBankQuestionItemModels) {
        // The adapter is given the list as delivered. questionList gains these items on top of any
        // it already holds.
        mAdapter.setData(qcBankQuestionItemModels);
        questionList.addAll(qcBankQuestionItemModels);
        mStateView.showContent();
    }

    @Override
    public void loadMoreData(List<QcBankQuestionItemModel> qcBankQuestionItemModels) {
        // Appends to both the adapter and questionList, then shows content whatever the size of
        // the batch.
        mAdapter.addData(qcBankQuestionItemModels);
        questionList.addAll(qcBankQuestionItemModels);
        mStateView.showContent();
    }

    @Override
    public void loadError(final String message, final int errorCode) {
        // The inflate listener is set before showRetry so it can fill in the message and image
        // when the retry view is created.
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
                // Retry repeats the first request, passing true with the same chapter and type.
                mPresenter.loadData(context, true,chapterId,type);
            }
        });
    }

}
