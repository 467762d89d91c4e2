/*
 * Tests practising inside a joined bank: grading single and multiple choice, saving answers,
 * toggling a favourite, writing a note, and the answer sheet that jumps pages and submits. It also
 * covers the note list of one question and practising the questions answered wrong. Answers and
 * notes can be seeded through the API. Chapter counts read back afterwards prove what the screens
 * saved. Chapter 111 of bank 1 holds three questions, and question 2 has the key ABD.
 */
package com.exam.zfgo360.Guide.module.qcbank;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankCommonChapterListActivity;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankCommonQuestionListActivity;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankExerciseActivity;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankExerciseAnswerResultActivity;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankExerciseMoreNoteActivity;
import com.exam.zfgo360.Guide.module.qcbank.bean.SaveAnswerModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** Practising a chapter, all notes of a question, and practising my wrong questions. */
@RunWith(RobolectricTestRunner.class)
public class QcBankExerciseTest {
    @Before
    public void signIn() throws Exception {
        Qc.freshUser();
        Qc.call(Qc.api().joinCourse(1));
    }

    @Test
    public void practiseGradesSavesFavouritesNotesAndSubmits() throws Exception {
        // Chapter 111 with type 2 matches the extras the chapter popup sends.
        QcBankExerciseActivity a = Qc.start(QcBankExerciseActivity.class, "chapterId", 111, "type", 2);
        RecyclerView pages = a.findViewById(R.id.question_recycler);
        Stub.await(() -> pages.getAdapter().getItemCount() == 3);

        // single choice: the first tap checks it (right), shows the analysis and saves the answer
        View first = Qc.row(pages, 0);
        assertEquals("1/3 单项选择题", Qc.text(first, R.id.course_library_question_hint));
        // A single-choice page grades on the first tap; option 0 is right, so the answer text
        // takes the primary colour.
        Qc.option(first, 0).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.course_library_question_hidden).getVisibility());
        assertEquals(ContextCompat.getColor(a, R.color.color_primary),
                ((TextView) first.findViewById(R.id.course_library_question_answerStr)).getCurrentTextColor());

        // multiple choice: options toggle, the page's button checks (ABCD against ABD: an extra option, wrong)
        View second = Qc.row(pages, 1);
        // Tapping all four options only selects them; nothing is graded until the page's submit
        // button is pressed.
        for (int option = 0; option < 4; option++) Qc.option(second, option).performClick();
        second.findViewById(R.id.course_library_question_submit_btn).performClick();
        assertEquals(ContextCompat.getColor(a, R.color.percent_pink_red),
                ((TextView) second.findViewById(R.id.course_library_question_answerStr)).getCurrentTextColor());
        // 1/1 is one right and one wrong in chapter 111 of bank 1, proving both pages saved their
        // answers; the wrong-question test reads 1/0 once its answer turns right.
        Stub.await(() -> Qc.chapterCounts(1, 111).equals("1/1"));

        a.findViewById(R.id.course_library_collect_btn).performClick();
        Stub.await(() -> "题目收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        // A second tap on the same button removes the favourite again, so the toast changes.
        a.findViewById(R.id.course_library_collect_btn).performClick();
        Stub.await(() -> "已取消收藏!".equals(ShadowToast.getTextOfLatestToast()));

        a.findViewById(R.id.course_library_note_btn).performClick();
        View write = Qc.popup();
        write.findViewById(R.id.qcbank_note_write_submit).performClick();
        // Submitting an empty note only toasts; the popup stays open and takes the text below.
        assertEquals("笔记不能为空，请添加笔记内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.qcbank_note_write_text)).setText("核算和监督");
        write.findViewById(R.id.qcbank_note_write_submit).performClick();
        Stub.await(() -> "笔记添加成功！".equals(ShadowToast.getTextOfLatestToast()));

        // the answer sheet: a cell jumps, "提交" grades right / wrong / not done
        a.findViewById(R.id.course_library_submit_btn).performClick();
        RecyclerView sheet = Qc.popup().findViewById(R.id.qcbank_question_answer_list);
        // Cell 2 jumps the pager to the third question, the one left unanswered.
        Qc.row(sheet, 2).findViewById(R.id.question_answer_item_btn).performClick();
        Qc.settle();
        assertEquals(2, ((LinearLayoutManager) pages.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        a.findViewById(R.id.course_library_submit_btn).performClick();
        Qc.popup().findViewById(R.id.submit_answer).performClick();
        Intent result = Qc.next(a);
        // One right, one wrong and one not done; the per-question list orders them by page as 2,
        // 1, 0, so 2 is right, 1 wrong and 0 not done.
        assertEquals(1, result.getIntExtra("correctNum", -1));
        assertEquals(1, result.getIntExtra("wrongNum", -1));
        assertEquals(1, result.getIntExtra("unFinishedNum", -1));
        assertEquals(Arrays.asList(2, 1, 0), result.getSerializableExtra("myQuestionResultList"));

        QcBankExerciseAnswerResultActivity r = Robolectric.buildActivity(QcBankExerciseAnswerResultActivity.class, result).setup().get();
        assertEquals("1", Qc.text(r, R.id.right_number_text));
        // The result screen lists one cell per question, three in all.
        assertEquals(3, ((RecyclerView) r.findViewById(R.id.answer_list_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void moreNotesListsTheNotesOfTheQuestion() throws Exception {
        // The note is seeded through the API for question 4; the wait below uses at least one row,
        // so other notes on the question do not break it.
        Qc.call(Qc.api().submitNote(4, "应收账款是资产"));
        QcBankExerciseMoreNoteActivity a = Qc.start(QcBankExerciseMoreNoteActivity.class, "questionId", 4);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        Stub.await(() -> list.getAdapter().getItemCount() >= 1);
        assertEquals("应收账款是资产", Qc.text(Qc.row(list, 0), R.id.qcbank_question_note_content));
    }

    @Test
    public void wrongQuestionsListAndPractice() throws Exception {
        SaveAnswerModel m = new SaveAnswerModel();
        m.setTaskId(1);
        m.setQuesId(2);
        m.setResult(Arrays.asList(0, 1));   // wrong: the key is ABD
        Qc.call(Qc.api().SaveAnswer(m));

        // typeId 3 turns the common chapter list into the wrong-question view, as its title
        // confirms.
        QcBankCommonChapterListActivity chapters = Qc.start(QcBankCommonChapterListActivity.class, "qcCourseId", 1, "typeId", 3);
        Stub.await(() -> ((TabLayout) chapters.findViewById(R.id.ma_tab)).getTabCount() == 2);
        assertEquals("我的错题", Qc.text(chapters, R.id.toolbar_title));
        ExpandableListView tree = chapters.findViewById(R.id.chapter_list);
        View row = tree.getExpandableListAdapter().getGroupView(0, false, null, tree);
        // Chapter 0 counts the one wrong question seeded above.
        assertEquals("1", Qc.text(row, R.id.course_chapter_parent_count));
        row.findViewById(R.id.course_library_start_test).performClick();
        Intent open = Qc.next(chapters);
        assertEquals(111, open.getIntExtra("chapterId", 0));

        QcBankCommonQuestionListActivity questions = Robolectric.buildActivity(QcBankCommonQuestionListActivity.class, open).setup().get();
        RecyclerView list = questions.findViewById(R.id.recycler_view);
        Stub.await(() -> list.getAdapter().getItemCount() == 1);
        Qc.row(list, 0).findViewById(R.id.question_item).performClick();
        Intent practise = Qc.next(questions);
        // exerciseType 3 carries the wrong-question mode into the practice screen.
        assertEquals(3, practise.getIntExtra("exerciseType", 0));

        QcBankExerciseActivity a = Robolectric.buildActivity(QcBankExerciseActivity.class, practise).setup().get();
        View page = Qc.row(a.findViewById(R.id.question_recycler), 0);
        // Options 0, 1 and 3 are A, B and D, the full key of question 2.
        for (int option : new int[] {0, 1, 3}) Qc.option(page, option).performClick();
        page.findViewById(R.id.course_library_question_submit_btn).performClick();
        // the three options are saved and graded as one answer: now right
        Stub.await(() -> Qc.chapterCounts(1, 111).equals("1/0"));
    }
}
