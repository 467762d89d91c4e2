/*
 * Tests the chapter overview of a joined bank. It covers the three percentage rings computed from
 * saved answers, the buttons to the wrong-question and exam lists, and a chapter's practice popup.
 * It also covers the automatic jump to the exam list for a bank without chapters, and the message
 * view when loading fails. Setup joins bank 1 for every test, and answers are saved straight
 * through the API before the screen opens, so the screen only reads them. Task id 1, the question
 * ids and chapter 111 refer to fixture data.
 */
package com.exam.zfgo360.Guide.module.qcbank;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Switch;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankChapterListActivity;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankCommonChapterListActivity;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankExamListActivity;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankExerciseActivity;
import com.exam.zfgo360.Guide.module.qcbank.bean.SaveAnswerModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The chapter overview with its rings and buttons, and the practice popup. */
@RunWith(RobolectricTestRunner.class)
public class QcBankChapterTest {
    @Before
    public void signIn() throws Exception {
        Qc.freshUser();
        Qc.call(Qc.api().joinCourse(1));
    }

    /**
     * Saves one answer for task 1 through the API; result holds option indexes, so answer(2, 0, 1)
     * records options A and B for question 2.
     */
    private static void answer(int questionId, Integer... result) throws Exception {
        SaveAnswerModel m = new SaveAnswerModel();
        m.setTaskId(1);
        m.setQuesId(questionId);
        m.setResult(Arrays.asList(result));
        Qc.call(Qc.api().SaveAnswer(m));
    }

    @Test
    public void overviewShowsRingsOfWhatWasAnsweredAndOpensTheLists() throws Exception {
        answer(1, 0);       // right
        answer(2, 0, 1);    // wrong (key 0,1,3)
        QcBankChapterListActivity a = Qc.start(QcBankChapterListActivity.class, "qcCourseId", 1);
        TabLayout tabs = a.findViewById(R.id.ma_tab);
        // Two tabs mark the overview as loaded, so the rings are read only after that.
        Stub.await(() -> tabs.getTabCount() == 2);
        // bank 1 has 4 questions: 1 right, 1 wrong -> correct 50%, finish 1/4 = 25%, answered 2/4 = 50%
        assertEquals("50", Qc.text(a, R.id.qcbank_chapter_list_correctProgress));
        assertEquals("25", Qc.text(a, R.id.qcbank_chapter_list_finishProgress));
        assertEquals("50", Qc.text(a, R.id.qcbank_chapter_list_answerProgress));

        a.findViewById(R.id.course_info_fr_error).performClick();
        Intent wrong = Qc.next(a);
        assertEquals(QcBankCommonChapterListActivity.class.getName(), wrong.getComponent().getClassName());
        // typeId 3 selects the wrong-question list, the same value the wrong-question practice
        // test passes.
        assertEquals(3, wrong.getIntExtra("typeId", 0));
        a.findViewById(R.id.course_info_fr_exam).performClick();
        assertEquals(QcBankExamListActivity.class.getName(), Qc.next(a).getComponent().getClassName());
    }

    @Test
    public void practicePopupStartsUnansweredOrAnsweredQuestions() throws Exception {
        answer(1, 0);
        QcBankChapterListActivity a = Qc.start(QcBankChapterListActivity.class, "qcCourseId", 1);
        Stub.await(() -> ((TabLayout) a.findViewById(R.id.ma_tab)).getTabCount() == 2);
        ExpandableListView chapters = a.findViewById(R.id.chapter_list);
        View group = chapters.getExpandableListAdapter().getGroupView(0, false, null, chapters);
        // Chapter 0 reads 1/3: one of its three questions is answered, the setup answer to
        // question 1.
        assertEquals("1/3", Qc.text(group, R.id.course_chapter_parent_Count));
        group.findViewById(R.id.course_library_start_test).performClick();

        View popup = Qc.popup();
        assertEquals("共3题", Qc.text(popup, R.id.exercise_option_count));
        // 33 is 1 of 3 as a whole percent; 100 is the one answered question, answered right.
        assertEquals("33", Qc.text(popup, R.id.practice_setting_finish_count));
        assertEquals("100", Qc.text(popup, R.id.practice_setting_correct_count));
        popup.findViewById(R.id.practice_setting_btn).performClick();
        Intent order = Qc.next(a);
        assertEquals(QcBankExerciseActivity.class.getName(), order.getComponent().getClassName());
        // With the switch off the popup starts practice on chapter 111 with type 2; checking the
        // switch below starts it with type 1 instead.
        assertEquals(111, order.getIntExtra("chapterId", 0));
        assertEquals(2, order.getIntExtra("type", 0));

        ((Switch) popup.findViewById(R.id.switch_type_select_btn)).setChecked(true);
        popup.findViewById(R.id.practice_setting_btn).performClick();
        assertEquals(1, Qc.next(a).getIntExtra("type", 0));

        // a chapter with nothing answered has no "mine" set
        View second = chapters.getExpandableListAdapter().getGroupView(1, false, null, chapters);
        second.findViewById(R.id.course_library_start_test).performClick();
        ((Switch) Qc.popup().findViewById(R.id.switch_type_select_btn)).setChecked(true);
        Qc.popup().findViewById(R.id.practice_setting_btn).performClick();
        // The second chapter has no answered question, so asking for the answered set only toasts
        // and no intent is started.
        assertEquals("暂时没有已做题目信息!", ShadowToast.getTextOfLatestToast());
        assertNull(Qc.next(a));
    }

    @Test
    public void backFromTheAutoOpenedExamListReturnsInsteadOfLooping() throws Exception {
        // Bank 3 has no chapters, only papers, so the chapter list opens the exam list on its own.
        Qc.call(Qc.api().joinCourse(3));   // no chapters, only papers
        ActivityController<QcBankChapterListActivity> first = Robolectric.buildActivity(QcBankChapterListActivity.class,
                new Intent().putExtra("qcCourseId", 3)).setup();
        Stub.await(() -> org.robolectric.Shadows.shadowOf(first.get()).peekNextStartedActivity() != null);
        assertEquals(QcBankExamListActivity.class.getName(), Qc.next(first.get()).getComponent().getClassName());

        // Replays the lifecycle of coming back to this screen from the exam list; the screen
        // reacts by starting a fresh copy of itself.
        first.pause().stop().restart().start().resume();   // Back from the exam list
        Intent reload = Qc.next(first.get());
        assertEquals(QcBankChapterListActivity.class.getName(), reload.getComponent().getClassName());
        // The reloaded copy must not open the exam list again, or Back would keep bouncing between
        // the two screens.
        QcBankChapterListActivity second = Robolectric.buildActivity(QcBankChapterListActivity.class, reload).setup().get();
        Qc.settle();
        assertNull(Qc.next(second));
    }

    @Test
    public void failedLoadShowsTheRetryView() {
        // Bank 2 is not joined in setup, so the load fails and the screen shows its message view
        // instead of the chapters.
        QcBankChapterListActivity a = Qc.start(QcBankChapterListActivity.class, "qcCourseId", 2);   // not bought
        Stub.await(() -> a.findViewById(R.id.tv_message) != null && a.findViewById(R.id.tv_message).isShown());
        assertEquals("请先加入该题库", Qc.text(a, R.id.tv_message));
    }
}
