/*
 * Tests the exam flow of bank 1: the paper list and its start popup, the timed exam screen, and
 * submission through a confirm dialog. It continues through the result screen and the read-only
 * review opened from it, plus a countdown of zero that submits without asking. Intents are passed
 * by hand from one screen to the next through buildActivity, so every screen runs with exactly the
 * extras its predecessor sent. Scores follow the fixture paper: a total of 9 and a pass mark of 5.
 */
package com.exam.zfgo360.Guide.module.qcbank;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankExamListActivity;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankExamTestActivity;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankExamTestResultActivity;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankExamTestModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.Serializable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The paper list, taking an exam, its result and the review. */
@RunWith(RobolectricTestRunner.class)
public class QcBankExamTest {
    @Before
    public void signIn() throws Exception {
        Qc.freshUser();
        Qc.call(Qc.api().joinCourse(1));
    }

    @Test
    public void examListStartsAPaperThenSubmitScoresAndReviewIsReadOnly() throws Exception {
        QcBankExamListActivity list = Qc.start(QcBankExamListActivity.class, "qcCourseId", 1);
        RecyclerView papers = list.findViewById(R.id.recycler_view);
        Stub.await(() -> papers.getAdapter().getItemCount() == 2);
        Qc.row(papers, 0).findViewById(R.id.qcbank_exam_edit_btn).performClick();
        // The popup of the first paper shows its total of 9 points before the exam starts.
        assertEquals("9分", Qc.text(Qc.popup(), R.id.qcbank_exam_option_total_score));
        Qc.popup().findViewById(R.id.qcbank_exam_start_btn).performClick();
        Stub.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent start = Qc.next(list);
        // With 30 here, the timer below reads 29:5x once a few seconds have ticked.
        assertEquals(30, start.getIntExtra("examinationTime", 0));

        QcBankExamTestActivity exam = Robolectric.buildActivity(QcBankExamTestActivity.class, start).setup().get();
        Stub.await(() -> Qc.text(exam, R.id.examination_timer).startsWith("29:5"));
        assertEquals("正在考试中", Qc.text(exam, R.id.toolbar_title));
        RecyclerView pages = exam.findViewById(R.id.question_recycler);
        View first = Qc.row(pages, 0);
        Qc.option(first, 1).performClick();   // wrong, then changed to the right one: each tap is saved
        Qc.option(first, 0).performClick();
        View second = Qc.row(pages, 1);
        Qc.option(second, 0).performClick();
        Qc.option(second, 1).performClick();
        Qc.option(second, 3).performClick();
        // The three taps select options 0, 1 and 3, and only this page's submit button saves them
        // as one multiple-choice answer.
        second.findViewById(R.id.course_library_question_submit_btn).performClick();
        Qc.settle();

        exam.findViewById(R.id.examination_paper_submit).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Two of the paper's questions are unanswered, so the confirm dialog counts them before
        // submitting.
        assertEquals("您还有2道题未作答，确认交卷吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Stub.await(exam::isFinishing);
        Intent done = Qc.next(exam);

        // scored against the stored answers: single 2 + multiple 4 of 9, pass mark 5
        QcBankExamTestResultActivity result = Robolectric.buildActivity(QcBankExamTestResultActivity.class, done).setup().get();
        // 6 is the single-choice 2 plus the multiple-choice 4, above the pass mark of 5; the other
        // two questions count as not done.
        Stub.await(() -> Qc.text(result, R.id.course_examination_result_total_score).equals("6"));
        assertEquals("2", Qc.text(result, R.id.course_examination_result_correct));
        assertEquals("2", Qc.text(result, R.id.course_examination_result_nodone));
        assertEquals("4分", Qc.text(result, R.id.course_examination_result_multi_score));
        assertEquals("恭喜您，考试通过！", Qc.text(result, R.id.course_examination_result_message));

        result.findViewById(R.id.course_examination_analysis).performClick();
        Intent review = Qc.next(result);
        // Status 2 is the review mode: the same exam activity opens without the timer and with the
        // analysis shown.
        assertEquals(2, review.getIntExtra("examinationStatus", 0));
        QcBankExamTestActivity analysis = Robolectric.buildActivity(QcBankExamTestActivity.class, review).setup().get();
        assertEquals("查看解析", Qc.text(analysis, R.id.toolbar_title));
        assertEquals(View.GONE, analysis.findViewById(R.id.examination_timer).getVisibility());
        View page = Qc.row(analysis.findViewById(R.id.question_recycler), 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.course_library_question_hidden).getVisibility());
        assertTrue(Qc.shows(Qc.option(page, 0).findViewById(R.id.qcbank_question_option_icon), R.drawable.succeed));
        Qc.option(page, 2).performClick();   // read-only
        // The tapped option keeps its radio_c icon, proving that taps in review change nothing.
        assertTrue(Qc.shows(Qc.option(page, 2).findViewById(R.id.qcbank_question_option_icon), R.drawable.radio_c));
    }

    @Test
    public void countdownRunningOutSubmitsWithoutAsking() throws Exception {
        // Paper 202 is fetched directly and its question list is put in the intent, skipping the
        // list screen.
        QcBankExamTestModel paper = Qc.call(Qc.api().getExamQuestionList(202));
        Intent start = new Intent().putExtra("examId", paper.getExamId())
                .putExtra("questionList", (Serializable) paper.getQuestionList()).putExtra("examinationTime", 0);
        // With examinationTime 0 the countdown runs out at once, so the screen must submit and
        // finish with no dialog.
        QcBankExamTestActivity exam = Robolectric.buildActivity(QcBankExamTestActivity.class, start).setup().get();
        Stub.await(exam::isFinishing);
        assertEquals(QcBankExamTestResultActivity.class.getName(), Qc.next(exam).getComponent().getClassName());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null);
        // Nothing was answered, so the stored score is 0.
        assertEquals(0, Qc.call(Qc.api().getExaminationResult(paper.getExamId())).getExaminationGetScore());
    }
}
