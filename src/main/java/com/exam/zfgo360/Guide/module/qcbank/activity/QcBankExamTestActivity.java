/*
 * Runs a timed exam over a question list passed in the launching intent, one question per
 * horizontally paged RecyclerView page, or replays the list read-only with correct and wrong marks
 * when examinationStatus is 2. Each page is filled by questionApadter, which rebuilds the option
 * rows through InitRadioOptions, InitSelectOptions or InitTrueOrFalseOptions. Taps land in
 * optionViewHolder, which edits the question's result list and, for single choice and true/false,
 * calls VerifyAnswer to grade the answer and save it through the presenter. questionList is the
 * shared state that option taps, VerifyAnswer and savePaperAnswer read or write, and currentIndex,
 * set by onPageChange, picks the question the toolbar buttons act on. A static Timer counts down
 * once a second on the UI thread and submits the paper at zero; a successful submit opens the
 * result screen.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.library.widget.MyPopupWindow.MyPopupWindow;
import com.common.library.widget.PagingScrollHelper.PagingScrollAdapter;
import com.common.library.widget.PagingScrollHelper.PagingScrollAdapter.CustomViewHolderHelper;
import com.common.library.widget.PagingScrollHelper.PagingScrollHelper;
import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.module.qcbank.adapter.QcBankQuestionAnswerAdapter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankExamAnswerModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankQuestionItemModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankQuestionNoteItemModel;
import com.exam.zfgo360.Guide.module.qcbank.presenter.QcBankExamTestPresenter;
import com.exam.zfgo360.Guide.module.qcbank.view.IQcBankExamTestView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registers itself as the PagingScrollHelper page listener, so onPageChange is how it learns which
 * question page is showing.
 */
public class QcBankExamTestActivity extends BaseActivity<QcBankExamTestPresenter> implements IQcBankExamTestView, PagingScrollHelper.onPageChangeListener {


    /**
     * Holds one question per page, laid out horizontally by linearLayoutManager and snapped page
     * by page by scrollHelper.
     */
    @BindView(R.id.course_library_question_list)
    RecyclerView questionRecycler;

    @BindView(R.id.course_library_pre_btn)
    RelativeLayout courseLibraryPreBtn;

    @BindView(R.id.course_library_collect_btn)
    RelativeLayout courseLibraryCollectBtn;

    @BindView(R.id.course_library_submit_btn)
    RelativeLayout courseLibrarySubmitBtn;

    @BindView(R.id.course_library_next_btn)
    RelativeLayout courseLibraryNextBtn;

    @BindView(R.id.course_library_collect_btn_icon)
    ImageView courseLibraryCollectBtnIcon;

    @BindView(R.id.course_library_toolbar_title)
    TextView toolbarTitle;


    /**
     * Hidden in review mode together with the clock.
     */
    @BindView(R.id.qcbank_examination_paper_submit)
    LinearLayout examinationPaperSubmit;


    @BindView(R.id.qcbank_examination_timer)
    TextView examinationTimer;

    /**
     * Attached to mFlContent in initView through StateView.inject.
     */
    protected StateView mStateView;
    @BindView(R.id.mFlContent)
    FrameLayout mFlContent;

    /**
     * Set to this activity in initView and passed to the presenter calls and toasts, so it is null
     * until initView has run.
     */
    public Context context;

    private PagingScrollAdapter myAdapter;
    private LinearLayoutManager linearLayoutManager = null;
    private DividerItemDecoration dividerItemDecoration = null;
    private RecyclerView.ItemDecoration lastItemDecoration = null;
    List<QcBankQuestionItemModel> questionList = null;//试题列表

    PagingScrollHelper scrollHelper = null;

    private int currentOffsetX = 0;
    /**
     * Position in questionList of the page on screen; it is set only in onPageChange and read by
     * the previous, next and collect buttons and by questionApadter to decide when to refresh the
     * collect icon.
     */
    private int currentIndex = 0;
    /**
     * The question whose collect toggle waits for chamgeMarkStatusSuccess, kept so the reply is
     * applied to that question even if the user pages on meanwhile.
     */
    private QcBankQuestionItemModel collectQuestion = null;
    /**
     * Read from the intent and sent with every single-question save and with the whole paper, then
     * passed on to the result screen.
     */
    private int examId;

    private int examinationTime;//考试时长(分钟)
    private int examinationStatus;//考试状态：1正在考试 2考试结束


    /**
     * Builds the pager, reads the exam from the intent and wires every button; the timer starts
     * here only in exam mode.
     */
    @Override
    public void initView() {

        initializeToolbar();
        context = this;

        mStateView = StateView.inject(mFlContent);

        scrollHelper = new PagingScrollHelper();
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);//水平分割线

        //获取考卷和考试时间
        questionList = (List<QcBankQuestionItemModel>) getIntent().getSerializableExtra("questionList");
        // Missing extras fall back to examId 0, a duration of 0 minutes and status 1, so a launch
        // without a status is treated as a running exam.
        examId = getIntent().getIntExtra("examId", 0);
        examinationTime = getIntent().getIntExtra("examinationTime", 0);
        examinationStatus = getIntent().getIntExtra("examinationStatus", 1);

        // The adapter calls displayContents for each page it binds, passing the page position and
        // the list size, and all page-specific work is delegated to questionApadter.
        myAdapter = new PagingScrollAdapter<QcBankQuestionItemModel>(QcBankExamTestActivity.this, R.layout.qcbank_exercise_qusetion, questionList) {
            @Override
            protected void displayContents(CustomViewHolderHelper holder, QcBankQuestionItemModel itemData, final int questionPosition, int questionCount) {
                questionApadter(holder, itemData, questionPosition, questionCount);
            }
        };

        questionRecycler.setAdapter(myAdapter);
        scrollHelper.setUpRecycleView(questionRecycler);  //使用该类监听 滚动
        scrollHelper.setOnPageChangeListener(this);  //当页面改变时回调的方法

        questionRecycler.setLayoutManager(linearLayoutManager);//设置 LinearLayoutManager 更新
        questionRecycler.removeItemDecoration(lastItemDecoration);//先删除 分割线
        questionRecycler.addItemDecoration(dividerItemDecoration);//在添加 分割线
        scrollHelper.updateLayoutManger();//最后更新 布局管理器

        lastItemDecoration = dividerItemDecoration;//存储 dividerItemDecoration的引用 ,下次删除


        // Any status other than 2 runs the exam. For examinationTime 30, countdown becomes 30 * 60
        // * 1000 = 1,800,000 ms. A duration of 0 gives a countdown of 0, so the first timer tick
        // shows 00:00 and submits the paper at once.
        if (this.examinationStatus != 2) {
            toolbarTitle.setText("正在考试中");
            countdown = this.examinationTime * 60 * 1000;//毫秒
            startExamTimer();
        } else {
            // In review mode countdown keeps its initial 0, so onResume never starts the timer
            // either.
            toolbarTitle.setText("查看解析");
            examinationPaperSubmit.setVisibility(View.GONE);
            examinationTimer.setVisibility(View.GONE);
        }


        courseLibraryPreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 is the first question, so previous only scrolls when there is a page
                // before it.
                if (currentIndex == 0) {//第一页
                    Toast.makeText(view.getContext(), "已经是第一页了", Toast.LENGTH_SHORT).show();
                } else {
                    // The icon here is chosen from currentIndex as it stands right after the
                    // scroll request; onPageChange sets it again from the new index once the page
                    // changes.
                    scrollHelper.smoothScrollPre();
                    if (questionList.get(currentIndex).getCollectStatus() == 0) {
                        courseLibraryCollectBtnIcon.setImageResource(R.drawable.crouse_library_collect);
                    } else {
                        courseLibraryCollectBtnIcon.setImageResource(R.drawable.crouse_library_collect_checked);
                    }
                }
            }
        });

        courseLibraryCollectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle result comes back in chamgeMarkStatusSuccess, which writes the new
                // status into the question that was tapped.
                QcBankQuestionItemModel question = questionList.get(currentIndex);
                collectQuestion = question;
                //发起收藏
                mPresenter.chamgeMarkStatus(context, question.getQuestionId());
            }
        });

        // Opens an answer card popup listing every question, so the user can jump to any of them
        // or confirm submission.
        courseLibrarySubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup and card adapter are built on each tap from the current
                // questionList, so the card reflects the latest answers.
                final MyPopupWindow popupWindow = new MyPopupWindow(view.getContext());
                View popupView = LayoutInflater.from(view.getContext()).inflate(R.layout.qcbank_exercise_question_answer_confirm, null);

                RecyclerView mRv = popupView.findViewById(R.id.qcbank_question_answer_list);
                QcBankQuestionAnswerAdapter adapter = new QcBankQuestionAnswerAdapter(mRv.getContext());
                adapter.setData(questionList);
                // Tapping a cell scrolls the pager to that question's position and closes the
                // popup.
                adapter.setOnItemClickListener(new QcBankQuestionAnswerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        //滑动item到指定位置
                        scrollHelper.smoothScrollToPosition(position);

                        popupWindow.dismiss();
                    }
                });

                adapter.notifyDataSetChanged();
                // Five cells per row in a vertical staggered grid, one cell per question.
                mRv.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
                mRv.setAdapter(adapter);

                // 使其聚集
                popupWindow.setFocusable(true);
                // 设置允许在外点击消失
                popupWindow.setOutsideTouchable(true);


                // 设置SelectPicPopupWindow弹出窗体的宽
                popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                // 设置SelectPicPopupWindow弹出窗体的高
                popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

                popupWindow.setContentView(popupView);//设置要显示的view
                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);//显示pw

                final View submitBtn = popupView.findViewById(R.id.submit_answer);
                // Submitting from the card goes through the same confirmation dialog as the bottom
                // submit bar.
                submitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitPaper();
                    }
                });
            }
        });
        courseLibraryNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the last page, for example index 19 of 20 questions, next acts as a tap on
                // the submit button and shows the answer card instead of scrolling.
                if ((currentIndex + 1) == questionList.size()) {//最后一页就点击 提交试卷
                    courseLibrarySubmitBtn.callOnClick();
                } else {
                    scrollHelper.smoothScrollNext();
                    if (questionList.get(currentIndex).getCollectStatus() == 0) {
                        courseLibraryCollectBtnIcon.setImageResource(R.drawable.crouse_library_collect);
                    } else {
                        courseLibraryCollectBtnIcon.setImageResource(R.drawable.crouse_library_collect_checked);
                    }
                }
            }
        });
        // The submit bar skips the answer card and goes straight to the confirmation dialog.
        examinationPaperSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitPaper();
            }
        });



    }


    @Override
    protected int provideContentViewId() {
        return R.layout.qcbank_exam_test_act;
    }

    @Override
    protected QcBankExamTestPresenter createPresenter() {
        return new QcBankExamTestPresenter(this);
    }

    /**
     * During the exam, back asks for confirmation. Leaving stops the timer and finishes without
     * submitting the paper. In review mode back behaves normally.
     */
    @Override
    public void onBackPressed() {
        if (examinationStatus != 2) {
            for (int index = 0; index < questionList.size(); index++) {
                if (questionList != null) {
                    int answerStatus = questionList.get(index).getAnswerStatus();
                }
            }
            new android.app.AlertDialog.Builder(QcBankExamTestActivity.this).setTitle("温馨提示").setMessage("您的试卷尚未交卷，确认离开吗？")
                    .setPositiveButton("离开", new DialogInterface.OnClickListener() {// 回调函数。which点击的按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelExamTimer();
                            finish();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {// 回调函数。which点击的按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Acts only during the exam: it counts questions whose answerStatus is still 0 and asks for
     * confirmation before savePaperAnswer runs. In review mode it does nothing.
     */
    public void submitPaper() {
        if (examinationStatus != 2) {
            //有未作答的题目,提示
            int unFinishCount = 0;
            for (int index = 0; index < questionList.size(); index++) {
                if (questionList != null) {
                    int answerStatus = questionList.get(index).getAnswerStatus();
                    if (answerStatus == 0) {//未作答题目数量
                        unFinishCount++;
                    }
                }
            }
            final QcBankExamTestActivity context = this;
            String desc = "";
            // With 20 questions of which 3 still have answerStatus 0, the dialog asks to confirm
            // with 3 unanswered; with none left it says all are done.
            if (unFinishCount > 0) {
                desc = "您还有" + unFinishCount + "道题未作答，确认交卷吗？";
            } else {
                desc = "您已全部做完，确认交卷吗？";
            }
            new android.app.AlertDialog.Builder(QcBankExamTestActivity.this).setTitle("交卷提示").setMessage(desc)
                    .setPositiveButton("交卷", new DialogInterface.OnClickListener() {// 回调函数。which点击的按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A second, cancelable dialog is shown before the save request is
                            // sent; the screen closes only when savePaperAnswerSuccess is called.
                            new android.app.AlertDialog.Builder(context).setTitle("交卷提示").setMessage("交卷中......")
                                    .setCancelable(true).show();
                            //发送交卷请求
                            savePaperAnswer();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {// 回调函数。which点击的按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
        }
    }

    /************考试计时******************/
    private static Timer examTimer;
    /**
     * Both timer fields are static, so they are shared by every instance of this activity, and
     * cancelExamTimer stops whichever pair was started last.
     */
    private static ExamTimeTask examTask;

    /**
     * Remaining exam time in milliseconds. ExamTimeTask lowers it by 1000 per tick, and onResume
     * restarts the timer only while it is above 0.
     */
    private long countdown = 0;
    private Long examEndTime;


    /**
     * Cancels any earlier timer before creating a new one, so calling it from both initView and
     * onResume does not leave two tasks counting down the same countdown.
     */
    public void startExamTimer() {
        cancelExamTimer();


        examTimer = new Timer();

        examTask = new ExamTimeTask();

        // The first run happens immediately and then every 1000 ms, so each tick is worth one
        // second of countdown.
        examTimer.schedule(examTask, 0, 1000);

    }

    /**
     * Skips a field that is still null, so it can run before startExamTimer. A cancelled Timer
     * cannot be scheduled again, which is why startExamTimer always builds a new one.
     */
    public void cancelExamTimer() {
        if (examTimer != null) {
            examTimer.cancel();


        }

        if (examTask != null) {

            examTask.cancel();
        }
    }

    /**
     * Each run posts one tick to the UI thread: it shows the remaining time, submits at zero, then
     * subtracts one second.
     */
    public class ExamTimeTask extends TimerTask {
        @Override
        public void run() {
            // TimerTask.run executes on the Timer's own background thread, while the TextView and
            // the submit path must run on the UI thread.
            runOnUiThread(new Runnable() {      // UI thread
                @Override
                public void run() {
                    String remainTime = formatTime(countdown);
                    examinationTimer.setText(remainTime);
                    // The check comes after the text update, so 00:00 is on screen when the paper
                    // is submitted. Cancelling first stops further ticks from submitting again,
                    // though this tick still lowers countdown to -1000.
                    if (countdown <= 0) {
                        cancelExamTimer();
                        savePaperAnswer();
                    }

                    countdown -= 1000;
                }
            });
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds and returns mm:ss, or hh:mm:ss once at
     * least one hour remains. For 5,400,000 ms (90 minutes) hour is 1, min 30 and second 0, giving
     * 01:30:00; 125,000 ms gives 02:05. Whole days are split off and not printed, so 90,000,000 ms
     * (25 hours) shows as 01:00:00.
     */
    public static String formatTime(long msec) {
        long day = msec / (1000 * 60 * 60 * 24);
        long hour = (msec - day * (24 * 3600 * 1000)) / (3600 * 1000);
        long min = (msec - day * (24 * 3600 * 1000) - hour * (3600 * 1000))
                / (60 * 1000);
        long second = (msec - day * (24 * 3600 * 1000) - hour * (3600 * 1000) - min * (60 * 1000)) / (1000);
        long ms = (msec - day * (24 * 3600 * 1000) - hour * (3600 * 1000) - min * (60 * 1000) - second * (1000));

        String strDay = (day < 10 ? "0" : "") + day;

        String strHour = (hour < 10 ? "0" : "") + hour;
        String strMin = (min < 10 ? "0" : "") + min;
        String strSecond = (second < 10 ? "0" : "") + second;
        String strMS = (ms < 10 ? "0" : "") + ms;
        strMS = (ms < 100 ? "0" : "") + strMS;

        return (hour > 0) ? (strHour + ":" + strMin + ":" + strSecond) : (strMin + ":" + strSecond);

    }

    /**
     * Because the timer stops here, countdown does not fall while the activity is not visible;
     * onResume continues from the stored value.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //关闭计时器
        cancelExamTimer();

    }

    /**
     * Restarts only while time is left, so neither review mode nor a paper already auto-submitted
     * at zero starts the timer again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (countdown > 0) {
            startExamTimer();
        }
    }

    /************考试计时结束******************/

    /*********************试卷渲染器***************************/
    public void questionApadter(final CustomViewHolderHelper holder, final QcBankQuestionItemModel itemData, final int questionPosition, final int questionCount) {

        // Binds one question page: it sets the type label and the multi-choice submit button, the
        // counter, the texts and the collect icon, then rebuilds the option rows for the question
        // type. Type 1 and any unknown type are rendered as single choice.
        String typeName = "单项选择题";

        switch (itemData.getTypeId()) {
            case 1:
                typeName = "单项选择题";
                holder.SetVisible(R.id.course_library_question_submit, false);
                break;
            case 2:
                typeName = "多项选择题";
                holder.SetVisible(R.id.course_library_question_submit, true);
                // Only multi-choice waits for this button. The answer is graded when at least one
                // option is picked and the exam is still running; single choice and true/false are
                // graded on the option tap itself.
                holder.setOnClickListener(R.id.course_library_question_submit_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //答案数组不为空才能提交
                        if (itemData.getResult().size() > 0) {
                            if (examinationStatus != 2) {//考试状态提交答案
                                VerifyAnswer(holder, itemData, questionPosition);
                            }
                        }
                    }
                });
                break;
            case 3:
                typeName = "判断题";
                holder.SetVisible(R.id.course_library_question_submit, false);
                // True/false questions get their two options added to the model's own list the
                // first time they are bound. Afterwards the list is non-empty, so rebinding does
                // not add them again.
                if (itemData.getOptionList().size() == 0) {
                    itemData.getOptionList().add("对");
                    itemData.getOptionList().add("错");
                }
                break;
            default:
                typeName = "单项选择题";
                holder.SetVisible(R.id.course_library_question_submit, false);
                break;
        }

        // Position is 0-based, so the third of 20 multi-choice questions shows 3/20 followed by
        // the type name.
        holder.setText(R.id.course_library_question_hint, (questionPosition + 1) + "/" + questionCount + " " + typeName);

        holder.setText(R.id.course_library_question_title, itemData.getQuestionName());

        holder.setText(R.id.course_library_question_answerStr, itemData.getAnswerStr());

        holder.setText(R.id.course_library_question_analysis, itemData.getAnalysis());

        //隐藏答案解析布局

        holder.SetVisible(R.id.course_library_question_hidden, false);
        // Pages next to the visible one are bound too, so the toolbar collect icon is only touched
        // for the page at currentIndex.
        if (questionPosition == currentIndex && itemData.getCollectStatus() == 0) {
            courseLibraryCollectBtnIcon.setImageResource(R.drawable.crouse_library_collect);
        } else if (questionPosition == currentIndex) {
            courseLibraryCollectBtnIcon.setImageResource(R.drawable.crouse_library_collect_checked);
        }

        // The answer and analysis block starts hidden and is revealed only in review mode, for
        // questions marked answered.
        if (itemData.getAnswerStatus() == 1 && examinationStatus == 2) {
            holder.SetVisible(R.id.course_library_question_hidden, true);
        }
        LinearLayout questionOptionsLayout = (LinearLayout) holder.itemView.findViewById(R.id.course_library_question_options);
        // The page view may be recycled with another question's rows still attached, so the rows
        // are cleared and then rebuilt on every bind.
        questionOptionsLayout.removeAllViews();

        //题目选项渲染
        if (questionOptionsLayout.getChildCount() == 0) {
            switch (itemData.getTypeId()) {
                case 1://单选
                    InitRadioOptions(holder, itemData, questionPosition, questionOptionsLayout);
                    break;
                case 2://多选
                    InitSelectOptions(holder, itemData, questionPosition, questionOptionsLayout);
                    break;
                case 3://判断
                    InitTrueOrFalseOptions(holder, itemData, questionPosition, questionOptionsLayout);
                    break;
                default://单选
                    InitRadioOptions(holder, itemData, questionPosition, questionOptionsLayout);
                    break;
            }
        }

    }


    /**
     * Adds one row per option, with a letter icon A to F chosen by position. During the exam
     * (status 1) a picked option shows its checked letter only once the question is marked
     * answered. In review mode a picked option is marked succeed when it is in answerList and
     * error otherwise.
     */
    public void InitRadioOptions(CustomViewHolderHelper holder, final QcBankQuestionItemModel itemData, final int questionPosition, LinearLayout questionOptionsLayout) {
        LayoutInflater inflater = LayoutInflater.from(QcBankExamTestActivity.this);
        ArrayList<String> optionList = itemData.getOptionList();
        ArrayList<Integer> answerList = itemData.getAnswerList();
        ArrayList<Integer> result = itemData.getResult();

        LinearLayout questionOptionView;
        for (int index = 0; index < optionList.size(); index++) {

            int imgIcon = R.drawable.radio_a;
            switch (index) {
                // default sits above case 0 and falls into it, so an option past the sixth reuses
                // the A icon.
                default:
                case 0:
                    imgIcon = R.drawable.radio_a;

                    if (examinationStatus == 1 && itemData.getAnswerStatus() == 1 && result.contains(index)) {
                        imgIcon = R.drawable.radio_a_checked;
                    }
                    break;
                case 1:
                    imgIcon = R.drawable.radio_b;

                    if (examinationStatus == 1 && itemData.getAnswerStatus() == 1 && result.contains(index)) {
                        imgIcon = R.drawable.radio_b_checked;
                    }
                    break;
                case 2:
                    imgIcon = R.drawable.radio_c;

                    if (examinationStatus == 1 && itemData.getAnswerStatus() == 1 && result.contains(index)) {
                        imgIcon = R.drawable.radio_c_checked;
                    }
                    break;
                case 3:
                    imgIcon = R.drawable.radio_d;

                    if (examinationStatus == 1 && itemData.getAnswerStatus() == 1 && result.contains(index)) {
                        imgIcon = R.drawable.radio_d_checked;
                    }
                    break;
                case 4:
                    imgIcon = R.drawable.radio_e;

                    if (examinationStatus == 1 && itemData.getAnswerStatus() == 1 && result.contains(index)) {
                        imgIcon = R.drawable.radio_e_checked;
                    }
                    break;
                case 5:
                    imgIcon = R.drawable.radio_f;

                    if (examinationStatus == 1 && itemData.getAnswerStatus() == 1 && result.contains(index)) {
                        imgIcon = R.drawable.radio_f_checked;
                    }
                    break;
            }
            // In review mode an unpicked correct option keeps its plain letter and only picks are
            // marked. With answerList [1] and result [2], option C shows error and B stays plain.
            if (examinationStatus == 2 && result.contains(index)) {
                imgIcon = R.drawable.succeed;
                if (!answerList.contains(index)) {
                    imgIcon = R.drawable.error;
                }
            }
            questionOptionView = (LinearLayout) inflater.inflate(R.layout.qcbank_exercise_question_options, null);
            // Each row gets its own optionViewHolder carrying the option index, the page holder
            // and the question model. Rows are added in option order, so a row's child position
            // equals its option index, which VerifyAnswer and the click handler rely on with
            // getChildAt.
            optionViewHolder optHolder = new optionViewHolder(questionOptionView, index, holder, itemData, questionPosition);
            optHolder.option_value.setText(optionList.get(index));
            optHolder.option_icon.setImageResource(imgIcon);
            questionOptionsLayout.addView(questionOptionView);
        }
    }

    /**
     * Multi-choice rows show the checked letter for every picked option, whether or not the
     * question has been graded.
     */
    public void InitSelectOptions(CustomViewHolderHelper holder, final QcBankQuestionItemModel itemData, final int questionPosition, LinearLayout questionOptionsLayout) {
        LayoutInflater inflater = LayoutInflater.from(QcBankExamTestActivity.this);
        ArrayList<String> optionList = itemData.getOptionList();
        ArrayList<Integer> answerList = itemData.getAnswerList();
        ArrayList<Integer> result = itemData.getResult();
        LinearLayout questionOptionView;
        for (int index = 0; index < optionList.size(); index++) {

            int imgIcon = R.drawable.select_a;
            switch (index) {
                default:
                case 0:
                    imgIcon = R.drawable.select_a;

                    if (result.contains(index)) {
                        imgIcon = R.drawable.select_a_checked;
                    }
                    break;
                case 1:
                    imgIcon = R.drawable.select_b;

                    if (result.contains(index)) {
                        imgIcon = R.drawable.select_b_checked;
                    }
                    break;
                case 2:
                    imgIcon = R.drawable.select_c;

                    if (result.contains(index)) {
                        imgIcon = R.drawable.select_c_checked;
                    }
                    break;
                case 3:
                    imgIcon = R.drawable.select_d;

                    if (result.contains(index)) {
                        imgIcon = R.drawable.select_d_checked;
                    }
                    break;
                case 4:
                    imgIcon = R.drawable.select_e;

                    if (result.contains(index)) {
                        imgIcon = R.drawable.select_e_checked;
                    }
                    break;
                case 5:
                    imgIcon = R.drawable.select_f;

                    if (result.contains(index)) {
                        imgIcon = R.drawable.select_f_checked;
                    }
                    break;
            }
            // In review mode a correct pick becomes select_succeed, a missed correct option
            // becomes select_error, and a wrong pick keeps its checked letter. With answerList [0,
            // 2] and result [0, 1] the rows read A succeed, B checked, C error, D plain.
            if (examinationStatus == 2) {
                if (result.contains(index) && answerList.contains(index)) {
                    //选对
                    imgIcon = R.drawable.select_succeed;
                } else if (!result.contains(index) && answerList.contains(index)) {
                    //漏选
                    imgIcon = R.drawable.select_error;
                }
            }

            questionOptionView = (LinearLayout) inflater.inflate(R.layout.qcbank_exercise_question_options, null);
            optionViewHolder optHolder = new optionViewHolder(questionOptionView, index, holder, itemData, questionPosition);
            optHolder.option_value.setText(optionList.get(index));
            optHolder.option_icon.setImageResource(imgIcon);
            questionOptionsLayout.addView(questionOptionView);
        }
    }

    /**
     * True/false rows share one icon pair with no letter; review marking follows the same rule as
     * single choice.
     */
    public void InitTrueOrFalseOptions(CustomViewHolderHelper holder, final QcBankQuestionItemModel itemData, final int questionPosition, LinearLayout questionOptionsLayout) {
        LayoutInflater inflater = LayoutInflater.from(QcBankExamTestActivity.this);
        ArrayList<String> optionList = itemData.getOptionList();
        ArrayList<Integer> answerList = itemData.getAnswerList();
        ArrayList<Integer> result = itemData.getResult();
        LinearLayout questionOptionView;
        for (int index = 0; index < optionList.size(); index++) {
            int imgIcon = R.drawable.true_or_false;
            if (result.contains(index)) {
                imgIcon = R.drawable.true_or_false_checked;
            }
            if (examinationStatus == 2 && result.contains(index)) {
                imgIcon = R.drawable.succeed;
                if (!answerList.contains(index)) {
                    imgIcon = R.drawable.error;
                }
            }
            questionOptionView = (LinearLayout) inflater.inflate(R.layout.qcbank_exercise_question_options, null);
            optionViewHolder optHolder = new optionViewHolder(questionOptionView, index, holder, itemData, questionPosition);
            optHolder.option_value.setText(optionList.get(index));
            optHolder.option_icon.setImageResource(imgIcon);
            questionOptionsLayout.addView(questionOptionView);
        }
    }


    /**
     * Grades the current picks. Each picked row gets a correct or wrong icon (square style for
     * multi-choice, round otherwise), the answer text is coloured by overall correctness, the
     * question is marked answered, and the picks are saved for this question.
     */
    public void VerifyAnswer(CustomViewHolderHelper holder, final QcBankQuestionItemModel itemData, final int questionPosition) {

        //答案
        ArrayList<Integer> answerList = itemData.getAnswerList();
        //我的答案
        ArrayList<Integer> myAnswerList = itemData.getResult();

        LinearLayout questionOptionsParent = (LinearLayout) holder.getView(R.id.course_library_question_options);
        for (int ansIndex = 0; ansIndex < myAnswerList.size(); ansIndex++) {
            // The row is found by option index, which depends on the rows having been added in
            // option order.
            ImageView questionOptionIcon = questionOptionsParent.getChildAt(myAnswerList.get(ansIndex)).findViewById(R.id.qcbank_question_option_icon);

            int imgIcon = 0;
            if (itemData.getTypeId() == 2) {//多选
                imgIcon = answerList.contains(myAnswerList.get(ansIndex)) ? R.drawable.select_succeed : R.drawable.select_error;
            } else {//其他题型
                imgIcon = answerList.contains(myAnswerList.get(ansIndex)) ? R.drawable.succeed : R.drawable.error;
            }
            questionOptionIcon.setImageResource(imgIcon);
        }
        boolean isCorrect = false;
        // Correct means the same count with every answer present, so order does not matter. Answer
        // [0, 2] matches picks [2, 0]; picks [0] fail the size check, and [0, 0] fail because 2 is
        // missing.
        if (answerList.size() == myAnswerList.size()) {
            isCorrect = true;
            for (int ansIndex = 0; ansIndex < answerList.size(); ansIndex++) {
                if (!myAnswerList.contains(answerList.get(ansIndex))) {
                    isCorrect = false;
                }
            }
        }
        TextView answerStrTextView = (TextView) holder.getView(R.id.course_library_question_answerStr);
        if (isCorrect) {//正确颜色
            answerStrTextView.setTextColor(ContextCompat.getColor(QcBankExamTestActivity.this, R.color.color_primary));
        } else {//点亮错误答案颜色


            answerStrTextView.setTextColor(ContextCompat.getColor(QcBankExamTestActivity.this, R.color.percent_pink_red));

        }
        // Once answerStatus is 1, submitPaper no longer counts the question as unanswered, and
        // review mode reveals its analysis.
        itemData.setAnswerStatus(1);//标记已作答
        questionList.set(questionPosition, itemData);

        //隐藏全部笔记视图
        holder.SetVisible(R.id.course_library_question_note_list_layout, false);


        // Each graded answer is also saved on its own through the presenter, tagged with examId,
        // before the whole paper is submitted.
        httpSendQuestionAnswer(itemData.getQuestionId(), myAnswerList);

    }


    /**
     * Click handler for one option row. Its view fields are bound in the constructor, and a tap
     * changes the question's result list in place and repaints the affected row icons.
     */
    public class optionViewHolder implements View.OnClickListener {

        private int optionIndex = 0;
        private QcBankQuestionItemModel questionItemData = null;
        private CustomViewHolderHelper questionItemholder = null;
        private int questionPosition;

        public optionViewHolder(View itemView, int index, CustomViewHolderHelper holder, QcBankQuestionItemModel itemData, int position) {
            // Binding fills option_icon and option_value from the row view; the constructor's
            // callers use both right after it returns.
            ButterKnife.bind(this, itemView);

            this.optionIndex = index;
            this.questionItemholder = holder;
            this.questionItemData = itemData;
            this.questionPosition = position;
            itemView.setOnClickListener(this);
        }

        @BindView(R.id.qcbank_question_option_icon)
        ImageView option_icon;
        @BindView(R.id.course_library_question_option_value)
        TextView option_value;
        private int[] questionAns = new int[1];

        @Override
        public void onClick(View view) {
            // Taps are ignored in review mode.
            if (examinationStatus != 2) {//考试中可以作答
                LinearLayout parent = (LinearLayout) view.getParent();
                questionAns[0] = optionIndex;
                int imgIcon = R.drawable.radio_a;
                if (questionItemData.getTypeId() == 1) {//单选
                    if (questionItemData.getResult() == null) {
                        questionItemData.setMyAnswerList(new ArrayList<Integer>());
                    }

                    // Single choice: the loop takes a pick from result, deletes it by value and
                    // resets that row to its plain letter icon, then the tapped index is appended.
                    // With result [2] and a tap on A, row C goes back to radio_c and result
                    // becomes [0].
                    for (int opt = 0; opt < questionItemData.getResult().size(); opt++) {
                        int imgOpIcon = R.drawable.radio_a;

                        int val = questionItemData.getResult().get(opt);

                        iteratorDelete(questionItemData.getResult().iterator(), val);

                        ImageView questionOptionIcon = parent.getChildAt(val).findViewById(R.id.qcbank_question_option_icon);

                        switch (val) {
                            case 0:
                                imgOpIcon = R.drawable.radio_a;
                                break;
                            case 1:
                                imgOpIcon = R.drawable.radio_b;
                                break;
                            case 2:
                                imgOpIcon = R.drawable.radio_c;
                                break;
                            case 3:
                                imgOpIcon = R.drawable.radio_d;
                                break;
                            case 4:
                                imgOpIcon = R.drawable.radio_e;
                                break;
                            case 5:
                                imgOpIcon = R.drawable.radio_f;
                                break;
                            default:
                                break;
                        }
                        questionOptionIcon.setImageResource(imgOpIcon);
                    }
                    questionItemData.getResult().add(this.optionIndex);


                    switch (this.optionIndex) {
                        default:
                        case 0:
                            imgIcon = R.drawable.radio_a_checked;
                            break;
                        case 1:
                            imgIcon = R.drawable.radio_b_checked;
                            break;
                        case 2:
                            imgIcon = R.drawable.radio_c_checked;
                            break;
                        case 3:
                            imgIcon = R.drawable.radio_d_checked;
                            break;
                        case 4:
                            imgIcon = R.drawable.radio_e_checked;
                            break;
                        case 5:
                            imgIcon = R.drawable.radio_f_checked;
                            break;
                    }
                    // Single choice is graded as soon as it is picked. VerifyAnswer sets the
                    // tapped row's icon first, and the option_icon call below then replaces it
                    // with the checked letter.
                    VerifyAnswer(this.questionItemholder, this.questionItemData, this.questionPosition);
                } else if (questionItemData.getTypeId() == 2) {//多选
                    // Multi-choice: a tap toggles the index in result and swaps between the
                    // checked and plain letter, A to G; grading waits for the page's submit
                    // button.
                    imgIcon = R.drawable.select_a;
                    //没有答案数组则创建
                    if (questionItemData.getResult() == null) {
                        questionItemData.setMyAnswerList(new ArrayList<Integer>());
                    }
                    //选项没选则  添加
                    if (!questionItemData.getResult().contains(optionIndex)) {
                        questionItemData.getResult().add(optionIndex);
                        switch (optionIndex) {
                            default:
                            case 0:
                                imgIcon = R.drawable.select_a_checked;
                                break;
                            case 1:
                                imgIcon = R.drawable.select_b_checked;
                                break;
                            case 2:
                                imgIcon = R.drawable.select_c_checked;
                                break;
                            case 3:
                                imgIcon = R.drawable.select_d_checked;
                                break;
                            case 4:
                                imgIcon = R.drawable.select_e_checked;
                                break;
                            case 5:
                                imgIcon = R.drawable.select_f_checked;
                                break;
                            case 6:
                                imgIcon = R.drawable.select_g_checked;
                                break;
                        }
                    } else {//已经存在则移除
                        // iteratorDelete removes every copy of the index, so tapping a picked
                        // option unselects it fully.
                        iteratorDelete(questionItemData.getResult().iterator(), optionIndex);
                        //更换图标
                        switch (optionIndex) {
                            case 0:
                                imgIcon = R.drawable.select_a;
                                break;
                            case 1:
                                imgIcon = R.drawable.select_b;
                                break;
                            case 2:
                                imgIcon = R.drawable.select_c;
                                break;
                            case 3:
                                imgIcon = R.drawable.select_d;
                                break;
                            case 4:
                                imgIcon = R.drawable.select_e;
                                break;
                            case 5:
                                imgIcon = R.drawable.select_f;
                                break;
                            case 6:
                                imgIcon = R.drawable.select_g;
                                break;
                            default:
                                break;
                        }
                    }
                } else {//判断
                    // True/false mirrors single choice; the row being reset gets the one shared
                    // unchecked icon.
                    if (questionItemData.getResult() == null) {
                        questionItemData.setMyAnswerList(new ArrayList<Integer>());
                    }
                    for (int opt = 0; opt < questionItemData.getResult().size(); opt++) {
                        int imgOpIcon = R.drawable.true_or_false;
                        int val = questionItemData.getResult().get(opt);
                        iteratorDelete(questionItemData.getResult().iterator(), val);
                        ImageView questionOptionIcon = parent.getChildAt(val).findViewById(R.id.qcbank_question_option_icon);
                        questionOptionIcon.setImageResource(imgOpIcon);
                    }
                    questionItemData.getResult().add(this.optionIndex);
                    imgIcon = R.drawable.true_or_false_checked;
                    VerifyAnswer(this.questionItemholder, this.questionItemData, this.questionPosition);
                }
                // option_icon belongs to the tapped row, so this paints only that row.
                option_icon.setImageResource(imgIcon);
                // Writes the edited question back at its position in questionList, which
                // savePaperAnswer reads when the paper is built.
                questionList.set(questionPosition, questionItemData);
            }
        }

        //遍历删除
        private void iteratorDelete(Iterator<Integer> sListIterator, int select) {
            // Walks the whole list and removes each element equal to select. next() returns an
            // Integer, which is unboxed for the == against the int, so values are compared, not
            // references.
            while (sListIterator.hasNext()) {
                if (sListIterator.next() == select) {
                    sListIterator.remove();
                }
            }
        }

    }


    /**
     * Holds the six views of a note row, bound by Butter Knife from the given item view, together
     * with the note model they show.
     */
    public class NoteAdapter {
        @BindView(R.id.qcbank_question_note_userAvatar)
        ImageView userAvatar;
        @BindView(R.id.qcbank_question_note_userName)
        TextView userName;
        @BindView(R.id.qcbank_question_note_addPraise)
        LinearLayout AddPraise;
        @BindView(R.id.qcbank_question_note_likeCount)
        TextView likeCount;
        @BindView(R.id.qcbank_question_note_updateTime)
        TextView updateTime;
        @BindView(R.id.qcbank_question_note_content)
        TextView content;

        QcBankQuestionNoteItemModel itemData;

        public NoteAdapter(View itemView, QcBankQuestionNoteItemModel noteItemData) {
            ButterKnife.bind(this, itemView);
            this.itemData = noteItemData;
        }
    }

    /**
     * Called by scrollHelper when the visible page changes. It updates currentIndex, which the
     * buttons read, and shows that question's collect state in the toolbar.
     */
    @Override
    public void onPageChange(int index, int currentOffset) {
        this.currentOffsetX = currentOffset;
        this.currentIndex = index;
        if (questionList.get(currentIndex).getCollectStatus() == 0) {
            courseLibraryCollectBtnIcon.setImageResource(R.drawable.crouse_library_collect);
        } else {
            courseLibraryCollectBtnIcon.setImageResource(R.drawable.crouse_library_collect_checked);
        }
    }//当前选中的页码和偏移量

    /**
     * Saves one question's picks for this exam through the presenter.
     */
    public void httpSendQuestionAnswer(int questionId, ArrayList<Integer> myAnswerList) {
        mPresenter.saveQuestionAnswer(context, questionId, myAnswerList, examId);
    }

    /**
     * Nothing to update on success, because VerifyAnswer has already shown the result on the page.
     */
    @Override
    public void saveQuestionAnswerSuccess(Integer examId) {

    }

    /**
     * Builds one answer per question in list order, each with status 0 and its picks as JSON, and
     * sends them as one paper. It runs after the confirmation dialog, and also straight from the
     * timer at zero with no dialog.
     */
    public void savePaperAnswer() {
        List<QcBankExamAnswerModel> questionAnswerList = new ArrayList<QcBankExamAnswerModel>();
        Gson gson = new Gson();
        for (int index = 0; index < questionList.size(); index++) {
            QcBankQuestionItemModel questionItem = questionList.get(index);
            QcBankExamAnswerModel answerModel = new QcBankExamAnswerModel();
            answerModel.setQuestionId(questionItem.getQuestionId());
            answerModel.setStatus(0);
            // Picks [1, 3] are sent as the JSON text [1,3]; a question with a null result is sent
            // as [].
            answerModel.setAnswer(questionItem.getResult() != null ? gson.toJson(questionItem.getResult()) : "[]");
            questionAnswerList.add(answerModel);
        }
        mPresenter.saveAnswerPaper(context, questionAnswerList, examId);
    }

    /**
     * Stops the clock so it cannot submit again, then hands examId and the answered questionList
     * to the result screen and closes this one.
     */
    @Override
    public void savePaperAnswerSuccess(Integer examId) {
        //关闭计时器
        cancelExamTimer();
        //跳转到答题结果页
        Intent intent = new Intent(QcBankExamTestActivity.this, QcBankExamTestResultActivity.class);
        intent.putExtra("examId", this.examId);
        // The list goes as a Serializable extra, so the result screen gets the questions with the
        // result and answerStatus values edited here.
        intent.putExtra("questionList", (Serializable) questionList);
        startActivity(intent);
        finish();
    }

    /**
     * Status 0 means not collected. The value is stored on the question whose collect button was
     * tapped.
     */
    @Override
    public void chamgeMarkStatusSuccess(Integer status) {
        // Falls back to the visible question when no tap was recorded.
        QcBankQuestionItemModel question = collectQuestion != null ? collectQuestion : questionList.get(currentIndex);
        question.setCollectStatus(status);
        // Reference comparison: if the user paged away before the reply, the toolbar icon belongs
        // to another question and is left alone, while the stored status still changes.
        boolean isCurrent = question == questionList.get(currentIndex);
        if (status == 0) {
            if (isCurrent) {
                courseLibraryCollectBtnIcon.setImageResource(R.drawable.crouse_library_collect);
            }
            Toast.makeText(context, "已取消收藏!", Toast.LENGTH_SHORT).show();
        } else {
            if (isCurrent) {
                courseLibraryCollectBtnIcon.setImageResource(R.drawable.crouse_library_collect_checked);
            }
            Toast.makeText(context, "题目收藏成功!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows whatever message the presenter reports as a short toast.
     */
    @Override
    public void toastShowError(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Matches ACTION_CLOSE_SYSTEM_DIALOGS and compares its reason extra against the home, recent
     * apps and lock values.
     */
    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";//按了Home键
        String SYSTEM_HOME_KEY_LONG = "recentapps";//多任务键
        String RECENTAPPS = "recentapps";
        String LOCK = "lock";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {//关闭系统对话框
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {

                } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {

                } else if (TextUtils.equals(reason, RECENTAPPS)) {

                } else if (TextUtils.equals(reason, LOCK)) {

                }
            }
        }
    };

}
