/*
 * Shows the scored result of one exam and lets the user either leave or open the answer review.
 * initView reads the exam id and the question list from the launching intent, sets up the
 * StateView over the content frame and binds both buttons. initData then shows the loading view
 * and asks the presenter for the result of that exam id. The presenter answers through loadData,
 * which fills every text field and shows the content, or through loadError, which shows a retry
 * view that repeats the same request. initView must run before initData, because initData uses
 * mStateView and context, which are set there.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankExamTestResultModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankQuestionItemModel;
import com.exam.zfgo360.Guide.module.qcbank.presenter.QcBankExamTestResultPresenter;
import com.exam.zfgo360.Guide.module.qcbank.view.IQcBankExamTestResultView;
import com.exam.zfgo360.Guide.api.HttpCallBack;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName : QcBankExamTestResultActivity
 * @Description : 试卷结果
 */
public class QcBankExamTestResultActivity extends BaseActivity<QcBankExamTestResultPresenter> implements IQcBankExamTestResultView {

    /**
     * Set to this activity in initView and passed to the presenter on every request, retries
     * included.
     */
    private Context context;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.course_examination_continue)
    TextView continueTest;                   //再做一次按钮

    @BindView(R.id.course_examination_analysis)
    TextView lookAnalysis;                   //查看解析按钮

    @BindView(R.id.course_examination_result_time)
    TextView examTime;                   //考试用时

    @BindView(R.id.course_examination_result_total_score)
    TextView examTotalScore;                   //考试总分

    @BindView(R.id.course_examination_result_message)
    TextView examMessage;                   //考试结果消息

    @BindView(R.id.course_examination_result_correct)
    TextView examCorrect;                   //考试结果对的题目

    @BindView(R.id.course_examination_result_error)
    TextView examError;                   //考试结果错的题目

    @BindView(R.id.course_examination_result_nodone)
    TextView notDone;                   //考试未做完题目

    @BindView(R.id.course_examination_result_choice_score)
    TextView choiceScore;                   //单项选择题得分

    @BindView(R.id.course_examination_result_choice_number)
    TextView choiceNumber;                   //单项选择题结果

    @BindView(R.id.course_examination_result_multi_score)
    TextView multiScore;                   //多项选择题得分

    @BindView(R.id.course_examination_result_multi_number)
    TextView multiNumber;                   //多项选择题结果

    @BindView(R.id.course_examination_result_tof_score)
    TextView tofScore;                   //判断题得分

    @BindView(R.id.course_examination_result_tof_number)
    TextView tofNumber;                   //判断题结果

    @BindView(R.id.fl_content)
    FrameLayout mFlContent;

    /**
     * Overlay injected into mFlContent that switches between the loading, content and retry views;
     * it stays null until initView runs.
     */
    protected StateView mStateView;

    /**
     * Read from the intent, with 0 as the default when the extra is absent; sent with each result
     * request and forwarded to the review screen.
     */
    private int examId;                                              //试卷id

    /**
     * Comes from the launching intent and is passed on to the review screen; its items are changed
     * in place just before that.
     */
    List<QcBankQuestionItemModel> questionList;       //题目集合

    @Override
    protected int provideContentViewId() {
        return R.layout.qcbank_exam_test_result_act;
    }

    @Override
    protected QcBankExamTestResultPresenter createPresenter() {
        return new QcBankExamTestResultPresenter(this);
    }

    @Override
    public void initView() {
        initializeToolbar();
        mStateView = StateView.inject(mFlContent);

        context = this;
        examId = getIntent().getIntExtra("examId", 0);
        // Unchecked cast: generic element types are not checked at run time, so a list holding
        // other types fails only when an element is read. If the extra is absent, this field stays
        // null.
        questionList = (List<QcBankQuestionItemModel>) getIntent().getSerializableExtra("questionList");

        final QcBankExamTestResultActivity activity = this;

        continueTest.setOnClickListener(new View.OnClickListener() {

            //返回
            @Override
            public void onClick(View v) {
                // Only finishes this screen, which returns to the activity beneath it in the back
                // stack.
                activity.finish();
            }
        });

        lookAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到试卷解析
                Intent intent = new Intent(activity, QcBankExamTestActivity.class);
                intent.putExtra("examId", examId);
                intent.putExtra("questionList", (Serializable) questionList);
                // The review screen gets the fixed status value 2, together with the same examId
                // and the same question list.
                intent.putExtra("examinationStatus", 2);

                // Every question's answer status is set to 1 before startActivity is called, so
                // the list given to the review screen carries that status. This step needs
                // questionList to be non-null.
                for (int i = 0; i < questionList.size(); i++) {
                    questionList.get(i).setAnswerStatus(1);
                }

                startActivity(intent);
                // Because this screen finishes after starting the review, pressing back on the
                // review screen does not come back here.
                activity.finish();
            }
        });
    }

    @Override
    public void initData() {
        // The loading view covers the content until loadData or loadError replaces it.
        mStateView.showLoading();

        mPresenter.getData(context, examId);
    }

    @Override
    public void loadData(QcBankExamTestResultModel model) {
        // Appending an empty string turns each value into a String, so setText(CharSequence) is
        // called even for numeric getters; setText(int) would treat the number as a resource id. A
        // null value shows as the text "null".
        toolbarTitle.setText(model.getExaminationTitle() + "");
        examTime.setText(model.getUsedTime() + "");
        examTotalScore.setText(model.getExaminationGetScore()+"");
        examMessage.setText(model.getResultMessage() + "");

        examCorrect.setText(model.getCorrectNumber()+"");
        examError.setText(model.getErrorNumber()+"");
        notDone.setText(model.getNotDoneNumber()+"");

        // Only the three per-type scores get the 分 suffix; the counts above and the info texts
        // below are shown as returned.
        choiceScore.setText(model.getChoiceScore() + "分");
        multiScore.setText(model.getMultiScore() + "分");
        tofScore.setText(model.getTofScore() + "分");

        choiceNumber.setText(model.getChoiceNumberInfo() + "");
        multiNumber.setText(model.getMultiNumberInfo()+"");
        tofNumber.setText(model.getTofNumberInfo()+"");

        // Replaces the loading view once every field has been filled.
        mStateView.showContent();
    }

    @Override
    public void loadError(final String message, final int code) {
        // Registered before showRetry so that it is in place when the retry layout is inflated; it
        // sets the message text and chooses the image from the code.
        mStateView.setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int stateCode, View view) {
                ViewGroup viewGroup = (ViewGroup) view;
                TextView msg = (TextView) viewGroup.findViewById(R.id.tv_message);
                ImageView imageView = (ImageView) viewGroup.findViewById(R.id.iv_state);
                // 1: retry state
                if (stateCode == StateView.RETRY) {
                    msg.setText(message);
                    // HttpCallBack.SERVER_FAILURE selects the error image; any other code gets the
                    // no-network image.
                    if (code == HttpCallBack.SERVER_FAILURE) {
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.loading_error));
                    } else {
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.loading_no_network));
                    }
                }
            }
        });
        mStateView.showRetry();
        // Retry repeats the same request with the stored context and examId, and the answer comes
        // back again through loadData or loadError.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mPresenter.getData(context, examId);
            }
        });
    }

}
