/*
 * Lists every note for one question, with pull-to-refresh and load-more. initView reads the
 * question id from the intent, attaches the adapter and registers the SpringView listener;
 * initData then shows the loading view and asks the presenter for the first page. The presenter
 * answers through one of five callbacks. loadData replaces the list and loadMoreData appends to
 * it, while loadNoData, netEroor and loadError each switch the StateView. The boolean passed to
 * the presenter is true for the first load and for refresh, and false for load-more.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.module.qcbank.adapter.QcBankExerciseMoreNoteAdapter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankQuestionNoteItemModel;
import com.exam.zfgo360.Guide.module.qcbank.presenter.QcBankExerciseMoreNotePresenter;
import com.exam.zfgo360.Guide.module.qcbank.view.IQcBankExerciseMoreNoteView;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

/**
 * @ClassName : QcBankExerciseMoreNoteActivity
 * @Description : 题目全部笔记
 */
public class QcBankExerciseMoreNoteActivity extends BaseActivity<QcBankExerciseMoreNotePresenter> implements IQcBankExerciseMoreNoteView {

    /**
     * Set in initView and passed to the presenter on each request.
     */
    private Context context;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;                   //标题

    @BindView(R.id.recycler_view)
    PowerfulRecyclerView mRecyclerView;     //笔记列表

    @BindView(R.id.spring_view)
    SpringView springView;

    @BindView(R.id.fl_content)
    FrameLayout mFlContent;                 //内容区域

    protected StateView mStateView;

    private QcBankExerciseMoreNoteAdapter mAdapter;               //适配器：用于转化数据，用于显示recyclerview数据

    /**
     * Defaults to 0 if the intent carries no questionId; it is sent with every request.
     */
    private int questionId;                                        //题目表id

    @Override
    protected int provideContentViewId() {
        return R.layout.qcbank_exercise_question_more_note_act;
    }

    @Override
    protected QcBankExerciseMoreNotePresenter createPresenter() {
        return new QcBankExerciseMoreNotePresenter(this);
    }

    @Override
    public void initView() {
        initializeToolbar();
        toolbarTitle.setText("全部笔记");

        context = this;
        questionId = getIntent().getIntExtra("questionId", 0);

        mStateView = StateView.inject(mFlContent);

        mAdapter = new QcBankExerciseMoreNoteAdapter(this);

        mRecyclerView.setAdapter(mAdapter);

        //设置下拉刷新加载
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

                // The loading view appears at once, while the request itself waits 1000 ms.
                mStateView.showLoading();
                //延迟加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The spring's refresh or load animation ends before the request starts,
                        // so it does not wait for the result.
                        springView.onFinishFreshAndLoad();
                        mPresenter.loadData(context, true, questionId);
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {

                mStateView.showLoading();
                //延迟加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        mPresenter.loadData(context, false, questionId);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void initData() {
        mStateView.showLoading();
        mPresenter.loadData(context, true, questionId);
    }

    @Override
    public void loadData(List<QcBankQuestionNoteItemModel> list) {
        // setData replaces the adapter's items, and notifyDataSetChanged makes the RecyclerView
        // redraw them.
        mAdapter.setData(list);
        mAdapter.notifyDataSetChanged();
        mStateView.showContent();
    }

    @Override
    public void loadMoreData(List<QcBankQuestionNoteItemModel> list) {
        // addData appends the new page to the existing items instead of replacing them.
        mAdapter.addData(list);
        mAdapter.notifyDataSetChanged();
        mStateView.showContent();
    }

    @Override
    public void loadNoData() {
        mStateView.showEmpty();
    }

    @Override
    public void netEroor() {
        mStateView.showRetry();
    }

    @Override
    public void loadError(String message) {
        // The message is not displayed; an error shows the same empty view as loadNoData.
        mStateView.showEmpty();
    }
}
