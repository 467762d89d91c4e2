/*
 * Runs a paged question exercise. Questions come either from the intent (exerciseType non-zero) or
 * from the presenter for a chapter and type, and PagingScrollHelper shows them one per horizontal
 * page, with questionApadter building each page and its option rows. Taps on option rows change a
 * question's result list, and VerifyAnswer then colours the rows, reveals the analysis and saves
 * through the presenter. currentIndex, kept by onPageChange, decides which question the previous,
 * next, collect and note buttons act on. The submit dialog grades every question for the result
 * screen, while presenter callbacks refill the list or update the visible page.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.library.widget.MyPopupWindow.MyPopupWindow;
import com.common.library.widget.PagingScrollHelper.PagingScrollAdapter;
import com.common.library.widget.PagingScrollHelper.PagingScrollHelper;
import com.common.library.widget.PagingScrollHelper.PagingScrollLayoutManag;
import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.module.qcbank.adapter.QcBankQuestionAnswerAdapter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankExerciseModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankQuestionItemModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankQuestionNoteItemModel;
import com.exam.zfgo360.Guide.module.qcbank.presenter.QcBankExercisePresenter;
import com.exam.zfgo360.Guide.module.qcbank.view.IQcBankExerciseView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QcBankExerciseActivity extends BaseActivity<QcBankExercisePresenter> implements IQcBankExerciseView,PagingScrollHelper.onPageChangeListener{

    @BindView(R.id.course_library_pre_btn)
    RelativeLayout courseLibraryPreBtn; //上一题

    @BindView(R.id.course_library_collect_btn)
    RelativeLayout courseLibraryCollectBtn; //收藏

    @BindView(R.id.course_library_collect_btn_icon)
    ImageView courseLibraryCollectBtnIcon; //收藏图标

    @BindView(R.id.course_library_note_btn)
    RelativeLayout courseLibraryNoteBtn; //写笔记

    @BindView(R.id.course_library_submit_btn)
    RelativeLayout courseLibrarySubmitBtn; //提交

    @BindView(R.id.course_library_next_btn)
    RelativeLayout courseLibraryNextBtn; //下一题

    @BindView(R.id.question_recycler)
    RecyclerView questionRecycler;

    @BindView(R.id.body_content)
    FrameLayout mFlContent;
    /**
     * Wraps mFlContent so initData and the load callbacks can switch between loading, content,
     * empty and retry views.
     */
    protected StateView mStateView;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private Context context;
    private LinearLayoutManager linearLayoutManager = null;
    private DividerItemDecoration dividerItemDecoration = null;

    /**
     * Holds the decoration added last, so it can be removed before another is added; it is still
     * null during the first setup.
     */
    private RecyclerView.ItemDecoration lastItemDecoration = null;

    /**
     * The list the pager adapter displays. VerifyAnswer and the option rows write updated question
     * models back into it by position.
     */
    List<QcBankQuestionItemModel> questionList = null;

    PagingScrollHelper scrollHelper = null;
    private int currentOffsetX = 0;
    /**
     * Index of the page on screen. It starts at 0, or at the intent's currentIndex in intent mode,
     * and onPageChange moves it.
     */
    private int currentIndex = 0;
    /**
     * chapterId and mType are read only when exerciseType is 0 and are passed to the presenter's
     * getData.
     */
    private int chapterId = 0;
    private int mType = 0;
    /**
     * Filled by loadData and sent with every SaveAnswer call in chapter mode.
     */
    private int taskId = 0;
    /**
     * 0 means the questions are fetched through the presenter. Any other value means the question
     * list and start index come from the intent.
     */
    private int exerciseType = 0;

    private int userId = 0;

    /**
     * The question whose collect toggle was last requested. FavoriteToggle applies the server's
     * status to this object rather than to whatever page is current when the reply arrives.
     */
    private QcBankQuestionItemModel favoriteItem = null;


    private AlertDialog loadingDialog;


    private PagingScrollAdapter myAdapter;

    /**
     * Runs on every focus gain, not just the first, so in intent mode returning to this window
     * scrolls back to currentIndex.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (exerciseType != 0){
            scrollHelper.smoothScrollToPosition(currentIndex);
        }
    }

    @Override
    public void initView() {
        this.initializeToolbar();
        // An empty list gives the adapter something to show before the questions arrive; intent
        // mode and loadData both replace it.
        this.questionList = new ArrayList();
        scrollHelper = new PagingScrollHelper();
        toolbarTitle.setText("题目练习中...");
        exerciseType = getIntent().getIntExtra("exerciseType",0);

        if (exerciseType != 0){
            // In intent mode the list and start page come from the caller. chapterId and type are
            // not read, and initData skips the fetch.
            this.currentIndex = getIntent().getIntExtra("currentIndex",0);
            this.questionList = (List<QcBankQuestionItemModel>) getIntent().getSerializableExtra("questionList");
        }else {
            this.chapterId = getIntent().getIntExtra("chapterId",0);
            // A missing type extra defaults to 2.
            this.mType = getIntent().getIntExtra("type",2);
        }

        mStateView = StateView.inject(mFlContent);

        context = this;
        linearLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);

        dividerItemDecoration = new DividerItemDecoration(context,DividerItemDecoration.HORIZONTAL);

        // Each page is bound through questionApadter with its position and the record count, which
        // it shows as "position+1/count".
        myAdapter = new PagingScrollAdapter<QcBankQuestionItemModel>(context,R.layout.qcbank_exercise_qusetion,questionList) {
            @Override
            protected void displayContents(CustomViewHolderHelper helper, QcBankQuestionItemModel itemData, int position, int recordCount) {
                questionApadter(helper,itemData,position,recordCount);
            }
        };


        PagingScrollLayoutManag gridLayoutManager = new PagingScrollLayoutManag();

        questionRecycler.setAdapter(myAdapter);
        // The helper is attached after the adapter is set and told to refresh its layout manager
        // after the horizontal LinearLayoutManager is installed. It reports page changes to
        // onPageChange.
        scrollHelper.setUpRecycleView(questionRecycler);
        scrollHelper.setOnPageChangeListener(this);
        questionRecycler.setLayoutManager(linearLayoutManager);
        // On this first pass lastItemDecoration is null, so only the divider is added; it is then
        // recorded for any later swap.
        questionRecycler.removeItemDecoration(lastItemDecoration);
        questionRecycler.addItemDecoration(dividerItemDecoration);
        scrollHelper.updateLayoutManger();
        lastItemDecoration = dividerItemDecoration;



        courseLibraryPreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first page cannot go back, so this only shows a toast.
                if (currentIndex==0){
                    Toast.makeText(view.getContext(),"已经是第一页了",Toast.LENGTH_SHORT).show();
                    return ;
                }

                scrollHelper.smoothScrollPre();
                // The collect icon is set from questionList.get(currentIndex). onPageChange sets
                // it again from the index it receives.
                if (questionList.get(currentIndex).getCollectStatus() == 0){
                    courseLibraryCollectBtnIcon.setImageResource(R.drawable.crouse_library_collect);
                }else {
                    courseLibraryCollectBtnIcon.setImageResource(R.drawable.crouse_library_collect_checked);
                }

            }
        });

        courseLibraryCollectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle result arrives in FavoriteToggle, which applies it to the question
                // that was tapped.
                QcBankQuestionItemModel modelData = questionList.get(currentIndex);
                favoriteItem = modelData;
                mPresenter.FavoriteToggle(context, modelData.getQuestionId());
            }
        });



        // Opens a popup listing every question in a five-column grid. Tapping a cell scrolls the
        // pager to that question and closes the popup.
        courseLibrarySubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final MyPopupWindow popupWindow = new MyPopupWindow(view.getContext());
                View popupWindowview = LayoutInflater.from(view.getContext()).inflate(R.layout.qcbank_exercise_question_answer_confirm,null);
                RecyclerView recyclerView = (RecyclerView) popupWindowview.findViewById(R.id.qcbank_question_answer_list);

                QcBankQuestionAnswerAdapter adapter = new QcBankQuestionAnswerAdapter(recyclerView.getContext());
                adapter.setData(questionList);

                adapter.setOnItemClickListener(new QcBankQuestionAnswerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        scrollHelper.smoothScrollToPosition(position);
                        popupWindow.dismiss();
                    }
                });
                adapter.notifyDataSetChanged(); //刷新数据


                StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(5,
                        StaggeredGridLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(mStaggeredGridLayoutManager);

                recyclerView.setAdapter(adapter);

                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

                popupWindow.setContentView(popupWindowview);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

                // Grades every question into mList as the page does: 0 when nothing was selected,
                // 1 when some correct option is unselected or an extra one is selected, 2 when
                // exactly the correct options are selected. With answers [0,2]: result [2,0]
                // gives 2, [0,1,2] and [0] give 1, [] gives 0.
                popupWindowview.findViewById(R.id.submit_answer).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(QcBankExerciseActivity.this, QcBankExerciseAnswerResultActivity.class);

                        // mList has one status per question, in list order. A question with an
                        // empty answer list keeps status 2 but adds to none of the three counts,
                        // because the inner loop never runs.
                        List<Integer> mList = new ArrayList<>();
                        QcBankQuestionItemModel infos;
                        int correctNum = 0;
                        int wrongNum = 0;
                        int unFinishedNum = 0;
                        for (int i = 0 ; i < questionList.size(); i++){

                            infos = questionList.get(i);
                            int status = 2;
                            for (int j=0;j < infos.getAnswerList().size(); j++){
                                // The empty-result check runs on the first pass (j = 0), so an
                                // unanswered question counts once as unfinished.
                                if (infos.getResult().size() == 0){
                                    status = 0;
                                    unFinishedNum++;
                                    break;
                                }


                                // A size mismatch catches extra selections, and the contains test
                                // catches a missing correct option.
                                if (infos.getResult().size() != infos.getAnswerList().size()
                                        || !infos.getResult().contains(infos.getAnswerList().get(j))){
                                    status = 1;
                                    wrongNum++;
                                    break;
                                }

                                // correctNum rises only when the last answer index is reached
                                // without a break. With answers [0,2] and result [2,0], j = 1 is
                                // reached and the question counts as correct.
                                if (j == (infos.getAnswerList().size() - 1)){
                                    correctNum++;
                                }
                            }
                            mList.add(status);
                        }
                        // ArrayList is Serializable, so the status list can travel as an intent
                        // extra.
                        intent.putExtra("myQuestionResultList", (Serializable) mList);
                        intent.putExtra("correctNum",correctNum);
                        intent.putExtra("wrongNum",wrongNum);
                        intent.putExtra("unFinishedNum",unFinishedNum);
                        startActivity(intent);
                        // Finishing here means going back from the result screen does not return
                        // to this exercise.
                        finish();
                    }
                });





            }
        });


        courseLibraryNoteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The note is tied to the question on screen when the button is tapped, even if
                // the pager moves while the popup is open.
                final QcBankQuestionItemModel questionItemData = questionList.get(currentIndex);

                final MyPopupWindow popupWindow = new MyPopupWindow(view.getContext());
                View popupWindowview = LayoutInflater.from(view.getContext()).inflate(R.layout.qcbank_exercise_question_note_write,null);

                final EditText noteEditText = (EditText) popupWindowview.findViewById(R.id.qcbank_note_write_text);
                final Button submitButton = (Button) popupWindowview.findViewById(R.id.qcbank_note_write_submit);
                // Pre-fills the editor with the note stored on the model, including one set by an
                // earlier submit.
                noteEditText.setText(questionItemData.getMyNoteContent());

                noteEditText.setFocusable(true);
                noteEditText.setFocusableInTouchMode(true);
                noteEditText.requestFocus();
                // Asks the input method to show the keyboard for the note field as soon as the
                // popup opens.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(noteEditText, 2);
                imm.toggleSoftInput(2, InputMethodManager.HIDE_IMPLICIT_ONLY);


                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setContentView(popupWindowview);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String content = String.valueOf(noteEditText.getText());
                        // Only an empty string is rejected; text made only of spaces passes.
                        if (content == null || content.isEmpty()){
                            Toast.makeText(view.getContext(),"笔记不能为空，请添加笔记内容！",Toast.LENGTH_SHORT).show();
                        }else {
                            // The note is stored on the model before the request. The popup is
                            // handed to the presenter so the success callback, submitNote, can
                            // dismiss it.
                            questionItemData.setMyNoteContent(content);
                            mPresenter.submitNote(popupWindow,context,questionItemData,content);
                        }
                    }
                });

            }
        });

        courseLibraryNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // on the last question, "next" opens the submit dialog
                if ((currentIndex+1)==questionList.size()){
                    // Reuses the submit button's listener, so "next" on the last page opens the
                    // same grading popup.
                    courseLibrarySubmitBtn.callOnClick();
                    return ;
                }

                scrollHelper.smoothScrollNext();
                if (questionList.get(currentIndex).getCollectStatus() == 0){
                    courseLibraryCollectBtnIcon.setImageResource(R.drawable.crouse_library_collect);
                }else {
                    courseLibraryCollectBtnIcon.setImageResource(R.drawable.crouse_library_collect_checked);
                }
            }
        });

    }

    @Override
    public void initData() {
        // Only chapter mode fetches data. The loading view stays until loadData, loadNoData,
        // netEroor or loadError replaces it.
        if (exerciseType == 0){
            mStateView.showLoading();
            mPresenter.getData(this, chapterId, mType);
        }
    }

/**
 * One option row of a question. It keeps the option's index, its question and that question's page
 * position, and turns taps into changes to the question's result list.
 */
public class optionViewHolder implements View.OnClickListener{

    @BindView(R.id.course_library_question_option_value)
    TextView option_value;

    @BindView(R.id.qcbank_question_option_icon)
    ImageView option_icon;

    private PagingScrollAdapter.CustomViewHolderHelper questionItemholder;
    private QcBankQuestionItemModel questionItemData;
    private int optionIndex;
    private int questionPosition;

    /**
     * Binds the row's icon and text views, then makes the whole row clickable.
     */
    public optionViewHolder(View itemView, int optionIndex, PagingScrollAdapter.CustomViewHolderHelper questionItemholder, QcBankQuestionItemModel questionItemData, int questionPosition){
        ButterKnife.bind(this,itemView);
        this.optionIndex = optionIndex;
        this.questionItemholder = questionItemholder;
        this.questionItemData = questionItemData;
        this.questionPosition = questionPosition;
        itemView.setOnClickListener(this);
    }

    /**
     * Multiple choice (typeId 2) not yet verified toggles the tapped index in the result list and
     * waits for the page's submit button. Any other type, or a verified multiple choice, goes to
     * the else branch, where only an unverified question records the tap and is verified at once.
     * For example, a single choice tap on option 1 makes result [1] and calls VerifyAnswer.
     */
    @Override
    public void onClick(View view) {


        if (questionItemData.getTypeId() == 2 && questionItemData.getAnswerStatus() != 1){
            if (!questionItemData.getResult().contains(optionIndex)){
                questionItemData.getResult().add(optionIndex);
                // Indexes 0 to 5 map to the letters a to f; any other index keeps the a icon.
                int i = optionIndex;
                int resultId = R.drawable.select_a_checked;
                switch (i){
                    case 1:
                        resultId = R.drawable.select_b_checked;
                        break;
                    case 2:
                        resultId = R.drawable.select_c_checked;
                        break;
                    case 3:
                        resultId = R.drawable.select_d_checked;
                        break;
                    case 4:
                        resultId = R.drawable.select_e_checked;
                        break;
                    case 5:
                        resultId = R.drawable.select_f_checked;
                        break;
                    default: break;
                }
                option_icon.setImageResource(resultId);
            }else {
                // Removes by value. Calling remove with an int on the list would remove by
                // position instead.
                iteratorDelete(questionItemData.getResult().iterator(),optionIndex);
                int i = optionIndex;
                int resultId = R.drawable.select_a;
                switch (i){
                    case 1:
                        resultId = R.drawable.select_b;
                        break;
                    case 2:
                        resultId = R.drawable.select_c;
                        break;
                    case 3:
                        resultId = R.drawable.select_d;
                        break;
                    case 4:
                        resultId = R.drawable.select_e;
                        break;
                    case 5:
                        resultId = R.drawable.select_f;
                        break;
                    default: break;
                }
                option_icon.setImageResource(resultId);
            }

            questionList.set(questionPosition,questionItemData);
            // Takes the first attached page as the one holding this option and greys its submit
            // button when no option is left selected.
            View view1 = linearLayoutManager.getChildAt(0);
            Button submitButton = (Button) view1.findViewById(R.id.course_library_question_submit_btn);

            if (questionItemData.getResult().size() == 0){
                submitButton.setBackgroundColor(ContextCompat.getColor(QcBankExerciseActivity.this,R.color.color_subtitle));
            }else {
                submitButton.setBackgroundColor(ContextCompat.getColor(QcBankExerciseActivity.this,R.color.color_primary));
            }

        }else {
            if (questionItemData.getAnswerStatus() == 0){//题目未判定，点击后才开始判定
                if (!questionItemData.getResult().contains(optionIndex)){
                    questionItemData.getResult().add(optionIndex);
                }
                QcBankExerciseActivity.this.VerifyAnswer(questionItemholder,questionItemData,questionPosition);
            }
        }

    }



    /**
     * Walks the whole iterator, so every element equal to key is removed, not just the first.
     */
    private void iteratorDelete(Iterator it, int key) {
        while (it.hasNext()) {
            int thisVal = (int) it.next();
            if (thisVal == key) {
                it.remove();
            }
        }
    }
}

    /**
     * Binds one pager page. It chooses the type label and submit-button visibility by typeId,
     * fills the question text, answer and analysis, rebuilds the note list, wires the more-notes
     * link, sets the collect icon for the current page and rebuilds the option rows. It also wires
     * the submit button of the multiple-choice page.
     */
    public void questionApadter(final PagingScrollAdapter.CustomViewHolderHelper holder, final QcBankQuestionItemModel itemData, final int questionPosition, int recordCount ){

        String questionTypeValue = "单项选择题";
        // typeId 2 is multiple choice, 3 is true/false, and every other value is bound as single
        // choice.
        switch (itemData.getTypeId()){
            case 2:
                holder.SetVisible(R.id.course_library_question_submit,true);
                questionTypeValue = "多项选择题";

                holder.setOnClickListener(R.id.course_library_question_submit_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The page's submit verifies only when at least one option is selected and
                        // the question is still unverified, so repeated taps do nothing.
                        if (itemData.getResult().size() > 0){

                            if (itemData.getAnswerStatus() == 0){
                                VerifyAnswer(holder,itemData,questionPosition);
                            }
                        }
                    }
                });
                break;
            case 3:
                holder.SetVisible(R.id.course_library_question_submit,false);
                questionTypeValue = "判断题";
                // A true/false question with no options is given two on the model itself. Later
                // bindings find a size of 2 and do not add them again.
                if (itemData.getOptionList().size() == 0){
                    itemData.getOptionList().add("对");
                    itemData.getOptionList().add("错");
                }
                break;
            default:
                //单项选择题默认
                holder.SetVisible(R.id.course_library_question_submit,false);
                break;
        }

        // For position 0 of 20 this reads "1/20 " followed by the type label.
        holder.setText(R.id.course_library_question_hint,(questionPosition+1)+"/"+recordCount + " " +questionTypeValue);

        holder.setText(R.id.course_library_question_title,itemData.getQuestionName());
        holder.setText(R.id.course_library_question_answerStr,itemData.getAnswerStr());
        holder.setText(R.id.course_library_question_analysis,itemData.getAnalysis());
        // Analysis is hidden first and shown again below only when answerStatus is 1, so a reused
        // page view does not keep another question's state.
        holder.SetVisible(R.id.course_library_question_hidden,false);

        final LinearLayout noteListDom = (LinearLayout) holder.getView(R.id.course_library_question_note_list);

        // Clears rows from an earlier binding so notes are not stacked twice; the empty
        // placeholder is hidden only when notes exist.
        noteListDom.removeAllViews();


        if (itemData.getNoteList().size() > 0){

            LinearLayout noteListNull = (LinearLayout) holder.getView(R.id.course_library_question_note_list_null);
            noteListNull.setVisibility(View.GONE);//隐藏
            InitQUestionNote(itemData.getNoteList(),noteListDom);

        }

        TextView moreQuestionBtn = (TextView) holder.getView(R.id.course_library_question_more_note);
        moreQuestionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), QcBankExerciseMoreNoteActivity.class);
                // The notes screen receives only the question id.
                intent.putExtra("questionId",itemData.getQuestionId());
                startActivity(intent);
            }
        });


        //判断题目是否收藏
        if (questionPosition == currentIndex && itemData.getCollectStatus() == 0){
            // The icon belongs to the activity, so only the current page's binding sets it; a
            // neighbouring page bound early leaves it alone.
            courseLibraryCollectBtnIcon.setImageResource(R.drawable.crouse_library_collect);
        }else if (questionPosition == currentIndex) {
            courseLibraryCollectBtnIcon.setImageResource(R.drawable.crouse_library_collect_checked);
        }

        // A question verified earlier comes back with its analysis visible.
        if (itemData.getAnswerStatus() == 1){
            holder.SetVisible(R.id.course_library_question_hidden,true);
        }

        //题目选项
        LinearLayout optionBox = (LinearLayout) holder.itemView.findViewById(R.id.course_library_question_options);
        optionBox.removeAllViews();
        if (optionBox.getChildCount() == 0){
            // Uses the same typeId mapping as the label: 2 builds check-style rows, 3 builds
            // true/false rows, and anything else builds radio rows.
            switch (itemData.getTypeId()){
                case 2:InitSelectOptions(holder,itemData,questionPosition,optionBox);
                    break;
                case 3:InitTrueOrFalseOptions(holder,itemData,questionPosition,optionBox);
                    break;
                default:InitRadioOptions(holder,itemData,questionPosition,optionBox);
                //单项选择题默认
            }
        }


    }

    /**
     * Holds the views of one note row. The constructor binds them, and itemData keeps the note
     * they show.
     */
    public class NoteAdapter{

        @BindView(R.id.qcbank_question_note_userAvatar)
        ImageView userAvatar;//用户头像
        @BindView(R.id.qcbank_question_note_userName)
        TextView userName;//用户姓名
        @BindView(R.id.qcbank_question_note_addPraise)
        LinearLayout AddPraise;//点赞图标
        @BindView(R.id.qcbank_question_note_likeCount)
        TextView likeCount;//点赞数量
        @BindView(R.id.qcbank_question_note_updateTime)
        TextView updateTime;//更新时间
        @BindView(R.id.qcbank_question_note_content)
        TextView content;//笔记内容

        QcBankQuestionNoteItemModel itemData;

        public NoteAdapter(View view, QcBankQuestionNoteItemModel itemData){
            ButterKnife.bind(this,view);
            this.itemData = itemData;
        }


    }

    /**
     * Inflates one row per note and appends it to noteBox in list order. Each row shows the
     * default avatar, the user name, a like label that depends on isPraise, the update time and
     * the content.
     */
    public void InitQUestionNote(List<QcBankQuestionNoteItemModel> NoteList,LinearLayout noteBox){
        for (int i=0;i<NoteList.size();i++){
            QcBankQuestionNoteItemModel itemData = NoteList.get(i);
            LinearLayout addDom = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.qcbank_exercise_question_note_item,null);


            NoteAdapter noteAdapter = new NoteAdapter(addDom,itemData);

            noteAdapter.userAvatar.setImageResource(R.drawable.default_member_avatar);
            noteAdapter.userName.setText(itemData.getUserName());

            if (itemData.isPraise()) {
                noteAdapter.likeCount.setText("取消点赞:"+itemData.getPraiseCount());
            }else {
                noteAdapter.likeCount.setText("点赞:"+itemData.getPraiseCount());
            }

            noteAdapter.updateTime.setText(itemData.getUpdateTime());
            noteAdapter.content.setText(itemData.getContent());

            noteAdapter.AddPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            noteBox.addView(addDom);
        }

    }

    /**
     * Each row gets a letter icon by index. A selected row shows succeed if its index is in the
     * answer list and error otherwise. With answers [2] and result [1], row 1 shows error and row
     * 2 keeps the c icon. Row holders are created in index order, so the child index in optionBox
     * equals the option index.
     */
    public void InitRadioOptions(PagingScrollAdapter.CustomViewHolderHelper holder,QcBankQuestionItemModel itemData,int questionPosition,LinearLayout optionBox){

        LayoutInflater mLayoutInflater = LayoutInflater.from(QcBankExerciseActivity.this);

        ArrayList<String> optionList = itemData.getOptionList();
        ArrayList<Integer> answerList = itemData.getAnswerList();
        ArrayList<Integer> resultList = itemData.getResult();
        for (int j = 0; j < optionList.size(); j++){

            LinearLayout addDom = (LinearLayout) mLayoutInflater.inflate(R.layout.qcbank_exercise_question_options,null);


            int i = j;
            int iconId = R.drawable.radio_a;
            switch (i){
                case 1:
                    iconId = R.drawable.radio_b;
                    break;
                case 2:
                    iconId = R.drawable.radio_c;
                    break;
                case 3:
                    iconId = R.drawable.radio_d;
                    break;
                case 4:
                    iconId = R.drawable.radio_e;
                    break;
                case 5:
                    iconId = R.drawable.radio_f;
                    break;
                default: break;
            }

            if (resultList.contains(j)){
                iconId = answerList.contains(j) ? R.drawable.succeed : R.drawable.error;
            }


            optionViewHolder optionHolder = new optionViewHolder(addDom,j,holder,itemData,questionPosition);

            optionHolder.option_value.setText(optionList.get(j));
            optionHolder.option_icon.setImageResource(iconId);

            optionBox.addView(addDom);

        }
    }

    /**
     * Multiple choice: a plain or checked letter while unverified. Once answerStatus is 1, a
     * selected option shows succeed when it is in the answer list, error otherwise.
     */
    public void InitSelectOptions(PagingScrollAdapter.CustomViewHolderHelper holder,QcBankQuestionItemModel itemData,int questionPosition,LinearLayout optionBox){

        LayoutInflater mLayoutInflater = LayoutInflater.from(QcBankExerciseActivity.this);

        ArrayList<String> optionList = itemData.getOptionList();
        ArrayList<Integer> resultList = itemData.getResult();
        for (int j = 0; j < optionList.size(); j++){
            LinearLayout addDom = (LinearLayout) mLayoutInflater.inflate(R.layout.qcbank_exercise_question_options,null);
            int iconId = R.drawable.select_a;
            int i = j;
            // Each letter shows its checked form when its index is in the result list.
            switch (i){
                case 1:
                    iconId = R.drawable.select_b;
                    if (resultList.contains(j)){
                        iconId = R.drawable.select_b_checked;
                    }
                    break;
                case 2:
                    iconId = R.drawable.select_c;
                    if (resultList.contains(j)){
                        iconId = R.drawable.select_c_checked;
                    }
                    break;
                case 3:
                    iconId = R.drawable.select_d;
                    if (resultList.contains(j)){
                        iconId = R.drawable.select_d_checked;
                    }
                    break;
                case 4:
                    iconId = R.drawable.select_e;
                    if (resultList.contains(j)){
                        iconId = R.drawable.select_e_checked;
                    }
                    break;
                case 5:
                    iconId = R.drawable.select_f;
                    if (resultList.contains(j)){
                        iconId = R.drawable.select_f_checked;
                    }
                    break;
                default:
                    if (resultList.contains(j)) {
                        iconId = R.drawable.select_a_checked;
                    }
                    break;
            }

            // Once verified, a selected row's check icon gives way to a right or wrong icon.
            if (itemData.getAnswerStatus() == 1 && resultList.contains(j)){
                iconId = itemData.getAnswerList().contains(j) ? R.drawable.select_succeed : R.drawable.select_error;
            }


            optionViewHolder optionHolder = new optionViewHolder(addDom,j,holder,itemData,questionPosition);

            optionHolder.option_value.setText(optionList.get(j));
            optionHolder.option_icon.setImageResource(iconId);

            optionBox.addView(addDom);

        }
    }

    /**
     * True/false rows show checked or unchecked here, and right/wrong icons for selected rows once
     * the question is verified.
     */
    public void InitTrueOrFalseOptions(PagingScrollAdapter.CustomViewHolderHelper holder,QcBankQuestionItemModel itemData,int questionPosition,LinearLayout optionBox){

        LayoutInflater mLayoutInflater = LayoutInflater.from(QcBankExerciseActivity.this);

        ArrayList<String> optionList = itemData.getOptionList();
        ArrayList<Integer> resultList = itemData.getResult();
        for (int j = 0; j < optionList.size(); j++){
            LinearLayout addDom = (LinearLayout) mLayoutInflater.inflate(R.layout.qcbank_exercise_question_options,null);
            // An unselected row keeps the plain icon in every state.
            int iconId = R.drawable.true_or_false;
            if (resultList.contains(j)){
                iconId = R.drawable.true_or_false_checked;
                if (itemData.getAnswerStatus() == 1){
                    iconId = itemData.getAnswerList().contains(j) ? R.drawable.succeed : R.drawable.error;
                }
            }

            optionViewHolder optionHolder = new optionViewHolder(addDom,j,holder,itemData,questionPosition);

            optionHolder.option_value.setText(optionList.get(j));
            optionHolder.option_icon.setImageResource(iconId);

            optionBox.addView(addDom);

        }
    }





    /**
     * Marks the question verified and gives each selected row a right or wrong icon. It colours
     * the answer text by overall correctness, saves through the presenter for the current mode,
     * writes the model back at position otherData, shows the analysis and scrolls down to it.
     */
    public void VerifyAnswer(PagingScrollAdapter.CustomViewHolderHelper holder,QcBankQuestionItemModel itemData,int otherData){
        itemData.setAnswerStatus(1);

        ArrayList<Integer> answerList = itemData.getAnswerList();
        ArrayList<Integer> resultList = itemData.getResult();
        LinearLayout optionBox = (LinearLayout) holder.getView(R.id.course_library_question_options);
        int iconId = R.drawable.radio_a;



        //更新结果选项列表样式
        for (int j = 0; j < resultList.size(); j++){
            // Uses the option index as a child index, which relies on option rows having been
            // added in index order.
            LinearLayout optionDom= (LinearLayout) optionBox.getChildAt(resultList.get(j));
            ImageView imageDom = (ImageView) optionDom.findViewById(R.id.qcbank_question_option_icon);
            if (itemData.getTypeId() == 2) {
                iconId = answerList.contains(resultList.get(j)) ? R.drawable.select_succeed : R.drawable.select_error;
            }else {
                iconId = answerList.contains(resultList.get(j)) ? R.drawable.succeed : R.drawable.error;
            }

            imageDom.setImageResource(iconId);
        }

        // The answer is correct only when both lists have the same size and every answer index is
        // selected. With answers [0,2], result [2,0] is correct, while [0] and [0,1,2] are not.
        Boolean isAnswerSucceed = true;
        if (answerList.size() != resultList.size()){
            isAnswerSucceed = false;
        }

        for (int k = 0; k < answerList.size();k++){
            if (!resultList.contains(answerList.get(k))){
                isAnswerSucceed = false;
            }
        }

        TextView AnswerStrDom = (TextView) holder.getView(R.id.course_library_question_answerStr);
        if (isAnswerSucceed){
            AnswerStrDom.setTextColor(ContextCompat.getColor(QcBankExerciseActivity.this,R.color.color_primary));
        }else {
            AnswerStrDom.setTextColor(ContextCompat.getColor(QcBankExerciseActivity.this,R.color.percent_pink_red));
        }

        // Chapter mode saves with the taskId from loadData; intent mode uses CommonSaveAnswer,
        // which takes no task id.
        if (exerciseType == 0){
            mPresenter.SaveAnswer(context,taskId,itemData);
        }else {
            mPresenter.CommonSaveAnswer(context,itemData);
        }


        //更新该题目数据
        questionList.set(otherData,itemData);
        //显示解析
        holder.SetVisible(R.id.course_library_question_hidden,true);
        final ScrollView scrollViewDom = (ScrollView) holder.getView(R.id.course_library_scroll_box);
        // Posted so the scroll runs after the analysis has been made visible, moving down by half
        // the scroll box's height.
        scrollViewDom.post(new Runnable() {
            @Override
            public void run() {

                 //滚动高度，比滚动容器的高度一半
                scrollViewDom.smoothScrollTo(0,scrollViewDom.getHeight()/2);//平滑滚动
            }
        });
    }

    /**
     * Receives page changes from PagingScrollHelper. It records the new index that the buttons use
     * and sets the collect icon from that question.
     */
    @Override
    public void onPageChange(int index,int offsetX) {
        this.currentOffsetX = offsetX;
        this.currentIndex = index;
        if (questionList.get(index).getCollectStatus() == 0){
            courseLibraryCollectBtnIcon.setImageResource(R.drawable.crouse_library_collect);
        }else {
            courseLibraryCollectBtnIcon.setImageResource(R.drawable.crouse_library_collect_checked);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.qcbank_exercise_act;
    }

    @Override
    protected QcBankExercisePresenter createPresenter() {
        return new QcBankExercisePresenter(this);
    }



    /**
     * Stores the task id for later saves and hands the fetched list to the adapter before showing
     * the content.
     */
    @Override
    public void loadData(QcBankExerciseModel data) {

        mStateView.showLoading();
        this.taskId = data.getTaskId();
        this.questionList = data.getQuestionList();
        myAdapter.setData(questionList);
        myAdapter.notifyDataSetChanged();
        mStateView.showContent();
    }

    /**
     * An empty result and a load error both show the empty view; only a network failure offers
     * retry.
     */
    @Override
    public void loadNoData() {
        mStateView.showEmpty();
    }

    @Override
    public void netEroor() {
        mStateView.showRetry();
    }

    @Override
    public void loadError(String msg) {
        mStateView.showEmpty();
    }

    @Override
    public void SaveAnswer(Boolean status) {

    }

    @Override
    public void ToastShowError(String msg) {
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * Called once the presenter has saved a note. It closes the popup and rebuilds the note rows
     * on the first attached page. It also stores the new list on the model, so a later rebinding
     * of that question shows the same notes.
     */
    @Override
    public void submitNote(MyPopupWindow popupWindow,QcBankQuestionItemModel data,List<QcBankQuestionNoteItemModel> newNoteList) {

        Toast.makeText(context,"笔记添加成功！",Toast.LENGTH_SHORT).show();
        popupWindow.dismiss();
        View view = linearLayoutManager.getChildAt(0);

        LinearLayout noteListLayoutDom = (LinearLayout) view.findViewById(R.id.course_library_question_note_list);

        LinearLayout noteListNull = (LinearLayout) view.findViewById(R.id.course_library_question_note_list_null);
        noteListNull.setVisibility(View.GONE);//隐藏

        noteListLayoutDom.removeAllViews();

        InitQUestionNote(newNoteList,noteListLayoutDom);
        data.setNoteList(newNoteList);

    }

    /**
     * Status 1 marks favoriteItem as collected, and any other value clears it. The icon changes
     * only if favoriteItem is the current page's question object, so a reply that arrives after a
     * swipe does not repaint another question's icon.
     */
    @Override
    public void FavoriteToggle(Integer status) {
        boolean isCurrent = favoriteItem == questionList.get(currentIndex);
        if (status == 1) {
            if (isCurrent) courseLibraryCollectBtnIcon.setImageResource(R.drawable.crouse_library_collect_checked);
            favoriteItem.setCollectStatus(1);
            Toast.makeText(context,"题目收藏成功!",Toast.LENGTH_SHORT).show();
        }else {
            if (isCurrent) courseLibraryCollectBtnIcon.setImageResource(R.drawable.crouse_library_collect);
            favoriteItem.setCollectStatus(0);
            Toast.makeText(context,"已取消收藏!",Toast.LENGTH_SHORT).show();
        }
    }
}
