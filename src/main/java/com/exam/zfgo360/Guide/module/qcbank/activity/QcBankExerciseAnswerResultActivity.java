/*
 * Shows the totals of a finished exercise and a list of per-question results, all taken from the
 * launching intent with no network request. initView reads the correct, wrong and not-done counts
 * and a list of Integer results. It hands the list to the adapter and writes the counts into three
 * text fields.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.qcbank.adapter.QcBankExerciseAnswerResultApdater;

import java.util.List;

/**
 * @ClassName : QcBankExerciseAnswerResultActivity
 * @Description : 练习全部结果
 */
public class QcBankExerciseAnswerResultActivity extends BaseActivity {

    @BindView(R.id.answer_list_recycler)
    PowerfulRecyclerView mRecyclerView;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;                   //标题

    @BindView(R.id.right_number_text)
    TextView rightNumberText;                   //答对题数

    @BindView(R.id.error_number_text)
    TextView errorNumberText;                   //答错题数

    @BindView(R.id.not_done_number_text)
    TextView notDoneNumberText;                   //未做题数

    @BindView(R.id.fl_content)
    FrameLayout mFlContent;

    protected StateView mStateView;

    private QcBankExerciseAnswerResultApdater mAdapter;//适配器：用于转化数据，用于显示recyclerview数据

    /**
     * Each count defaults to 0 when its intent extra is absent.
     */
    private int correctNum = 0;
    private int wrongNum = 0;
    private int unFinishedNum = 0;

    List<Integer> myResultList;

    @Override
    protected int provideContentViewId() {
        return R.layout.qcbank_exercise_answer_result_act;
    }

    @Override
    public void initView() {

        initializeToolbar();
        toolbarTitle.setText("练习结果");

        correctNum = getIntent().getIntExtra("correctNum", 0);
        wrongNum = getIntent().getIntExtra("wrongNum", 0);
        unFinishedNum = getIntent().getIntExtra("unFinishedNum", 0);
        // Unchecked cast of the extra; it is null when the launcher did not supply it, and it is
        // passed to the adapter as it is.
        myResultList = (List<Integer>) getIntent().getSerializableExtra("myQuestionResultList");

        mStateView = StateView.inject(mFlContent);

        mAdapter = new QcBankExerciseAnswerResultApdater(this);
        mAdapter.setData(myResultList);

        // String.valueOf is needed because setText(int) would look the number up as a string
        // resource id.
        rightNumberText.setText(String.valueOf(correctNum));
        errorNumberText.setText(String.valueOf(wrongNum));
        notDoneNumberText.setText(String.valueOf(unFinishedNum));

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so BaseActivity receives null and nothing in this class may
        // call mPresenter.
        return null;
    }

}
