/*
 * Exercises bank browsing under Robolectric: the bank tab fragment in a bare AppCompatActivity,
 * the detail screen whose payment button label depends on whether a bank is free, paid or already
 * joined, and the list of joined banks. Each test drives the screens by clicks. It then checks the
 * target class and qcCourseId extra of the intent each screen starts. The expected values follow
 * fixture data: bank 1 is free with three chapters, and bank 2 costs 30.
 */
package com.exam.zfgo360.Guide.module.qcbank;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.module.qcbank.activity.MyQcBankActivity;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankChapterListActivity;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankDetailActivity;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankOrderActivity;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankOrderModel;
import com.exam.zfgo360.Guide.module.qcbank.fragment.QuestionBankFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The bank tab, the bank detail (join, buy, joined) and my banks. */
@RunWith(RobolectricTestRunner.class)
public class QcBankBrowseTest {
    @Before
    public void signIn() {
        Qc.freshUser();
    }

    @Test
    public void bankTabListsPagesAndOpensTheDetail() throws Exception {
        // The fragment uses the support FragmentManager of an AppCompatActivity host, and
        // commitNow attaches it before returning, so getView below is already non-null.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QuestionBankFragment tab = new QuestionBankFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        Stub.await(() -> list.getAdapter().getItemCount() == 3);
        // Row index 1 is the second bank, the paid one, which is also why the click below opens
        // qcCourseId 2.
        assertEquals("￥30", Qc.text(Qc.row(list, 1), R.id.qcbank_course_price));

        // pull up: page 2 is empty, nothing is added twice
        Qc.pull(tab.getView().findViewById(R.id.spring_view), true);
        // Still 3 after loading more: an empty second page must neither add rows nor repeat the
        // first page.
        assertEquals(3, list.getAdapter().getItemCount());

        Qc.row(list, 1).findViewById(R.id.ll_item).performClick();
        Intent open = Qc.next(host);
        assertEquals(QcBankDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("qcCourseId", 0));
    }

    @Test
    public void joiningAFreeBankOpensItsChaptersAndListsItUnderMyBanks() {
        QcBankDetailActivity detail = Qc.start(QcBankDetailActivity.class, "qcCourseId", 1);
        Button join = detail.findViewById(R.id.qcbank_detail_payment_btn);
        // The label is awaited rather than asserted at once because the detail loads
        // asynchronously; a free bank shows the join label, not the buy label.
        Stub.await(() -> join.getText().toString().equals("加入课程"));
        assertEquals("会计基础题库", Qc.text(detail, R.id.qcbank_detail_title));
        RecyclerView chapters = detail.findViewById(R.id.my_viewpager).findViewById(R.id.recycler_view);
        assertEquals(3, chapters.getAdapter().getItemCount());

        // Joining a free bank finishes the detail screen and hands over to the chapter list of the
        // same bank.
        join.performClick();
        Stub.await(detail::isFinishing);
        Intent open = Qc.next(detail);
        assertEquals(QcBankChapterListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("qcCourseId", 0));

        // a joined bank goes straight to its chapters
        QcBankDetailActivity again = Qc.start(QcBankDetailActivity.class, "qcCourseId", 1);
        // On the second visit the detail screen finishes by itself without any click, because the
        // bank is now joined.
        Stub.await(again::isFinishing);
        assertEquals(QcBankChapterListActivity.class.getName(), Qc.next(again).getComponent().getClassName());

        MyQcBankActivity mine = Qc.start(MyQcBankActivity.class);
        RecyclerView list = mine.findViewById(R.id.qcbank_my_course_list);
        Stub.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("会计基础题库", Qc.text(Qc.row(list, 0), R.id.textbook_name));
        Qc.row(list, 0).findViewById(R.id.ll_item).performClick();
        assertEquals(1, Qc.next(mine).getIntExtra("qcCourseId", 0));
    }

    @Test
    public void buyingAPaidBankCreatesAnUnpaidOrder() {
        QcBankDetailActivity detail = Qc.start(QcBankDetailActivity.class, "qcCourseId", 2);
        Button buy = detail.findViewById(R.id.qcbank_detail_payment_btn);
        Stub.await(() -> buy.getText().toString().equals("购买课程"));
        buy.performClick();
        // Buying creates the order before the order screen starts, so the test waits for a started
        // activity instead of for finishing.
        Stub.await(() -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        Intent open = Qc.next(detail);
        assertEquals(QcBankOrderActivity.class.getName(), open.getComponent().getClassName());
        QcBankOrderModel order = (QcBankOrderModel) open.getSerializableExtra("order");
        assertEquals(2, order.getCourseId());
        // Status 0 with positive remaining time is a fresh unpaid order that can still be paid.
        assertEquals(0, order.getOrderStatus());
        assertTrue(order.getSurplusTime() > 0);
    }
}
