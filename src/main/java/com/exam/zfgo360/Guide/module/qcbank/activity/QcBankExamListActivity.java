/*
 * Lists the mock exams of one course with pull-to-refresh and load-more, and opens an exam once
 * its questions arrive. The course id comes from the launching intent. initData requests the data,
 * and the presenter answers through LoadData (replace), LoadMoreData (append), LoadError or
 * StartExam. Clicking an item's start button asks the presenter for that exam's questions.
 * StartExam then sends them, with the exam id and time limit, to the test screen.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.module.qcbank.adapter.QcBankExamListAdapter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankExamListItemModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankExamTestModel;
import com.exam.zfgo360.Guide.module.qcbank.presenter.QcBankExamListPresenter;
import com.exam.zfgo360.Guide.module.qcbank.view.IQcBankExamListView;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.io.Serializable;
import java.util.List;

public class QcBankExamListActivity extends BaseActivity<QcBankExamListPresenter> implements IQcBankExamListView {

    private QcBankExamListAdapter mAdapter;
    private Context context;

    /**
     * Read from the extra qcCourseId with default 0, and passed unchanged to every request made by
     * this screen.
     */
    private int qcCourseId;
    protected StateView mStateView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.recycler_view)
    PowerfulRecyclerView mRecyclerView;

    @Override
    public void initView() {
        initializeToolbar();
        toolbarTitle.setText("模拟试卷");
        context = this;
        qcCourseId = getIntent().getIntExtra("qcCourseId",0);
        mStateView = StateView.inject(mFlContent);
        // An anonymous subclass supplies the start-button callback, turning each click into a
        // question request for that exam and category.
        mAdapter = new QcBankExamListAdapter(this) {
            @Override
            protected void startExamBtnOnClickListener(int examId,int cateId) {
                mPresenter.getExamQuestionList(context,examId,cateId);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        springView.setHeader(new DefaultHeader(context));
        springView.setFooter(new DefaultFooter(context));
        // Both gestures show the loading view, wait 1000 ms, end the spring animation and then
        // request data. The boolean is true on refresh, as in initData and retry, and false on
        // load-more.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mStateView.showLoading();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        mPresenter.loadData(context,true,qcCourseId);
                    }
                },1000);
            }

            @Override
            public void onLoadmore() {
                mStateView.showLoading();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        mPresenter.loadData(context,false,qcCourseId);
                    }
                },1000);
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.qcbank_exam_list_act;
    }

    @Override
    protected QcBankExamListPresenter createPresenter() {
        return new QcBankExamListPresenter(this);
    }

    @Override
    public void initData() {
        mStateView.showLoading();
        mPresenter.loadData(context,true,qcCourseId);
    }

    @Override
    public void LoadData(List<QcBankExamListItemModel> list) {
        // setData replaces the list while addData below appends, so a refresh result belongs here
        // and a load-more result in LoadMoreData.
        mAdapter.setData(list);
        mStateView.showContent();
    }

    @Override
    public void LoadMoreData(List<QcBankExamListItemModel> list) {
        mAdapter.addData(list);
        mStateView.showContent();
    }

    @Override
    public void LoadError(final String message, final int code) {
        // The inflate listener is set before showRetry so the retry view shows the message. It
        // uses the error image for a server failure code and the no-network image for any other
        // code.
        mStateView.setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int viewStatus, View view) {
                ViewGroup vg = (ViewGroup) view;
                TextView textView = (TextView) vg.findViewById(R.id.tv_message);
                ImageView imageView = (ImageView) vg.findViewById(R.id.iv_state);
                // 1: retry view
                if (viewStatus == StateView.RETRY) {
                    textView.setText(message);
                    if(code == HttpCallBack.SERVER_FAILURE){
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.loading_error));
                    }else{
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.loading_no_network));
                    }
                }
            }
        });
        mStateView.showRetry();
        // Retry restarts with a refresh request rather than repeating a load-more.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mPresenter.loadData(context,true,qcCourseId);
            }
        });
    }

    @Override
    public void StartExam(QcBankExamTestModel qcBankExamTestModel,int examinationTime) {
        Intent intent = new Intent(context, QcBankExamTestActivity.class);
        intent.putExtra("examId",qcBankExamTestModel.getExamId());
        // The cast requires the returned list to implement Serializable at run time, otherwise a
        // ClassCastException is thrown before the test screen opens.
        intent.putExtra("questionList",(Serializable) qcBankExamTestModel.getQuestionList());
        intent.putExtra("examinationTime",examinationTime);
        context.startActivity(intent);
    }

    @Override
    public void ToastShowError(String message) {
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
    }
}
