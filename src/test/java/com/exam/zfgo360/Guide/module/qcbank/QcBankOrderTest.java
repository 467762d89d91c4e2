/*
 * Tests the order side of bank 2: paying an order and the dialogs raised by payment result events,
 * the order list paged by status tab, and favourites grouped by course. Orders are created through
 * the API. Payment results are posted on the default EventBus directly by the test, so each result
 * dialog can be driven in turn. The final check shows that the server order stays unpaid after the
 * success event.
 */
package com.exam.zfgo360.Guide.module.qcbank;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.module.qcbank.EventType.QcBankPaymentResPEvent;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankChapterListActivity;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankCommonChapterListActivity;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankCommonCourseListActivity;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankOrderActivity;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankOrderModel;
import com.exam.zfgo360.Guide.module.qcbank.fragment.QcBankOrderLisrtFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My favourites by course, paying an order, the payment result and the order list. */
@RunWith(RobolectricTestRunner.class)
public class QcBankOrderTest {
    @Before
    public void signIn() {
        Qc.freshUser();
    }

    /**
     * Waits until the latest alert dialog carries exactly this message, then returns it;
     * String.valueOf turns a null message into text so the comparison cannot throw.
     */
    private static AlertDialog dialogSaying(String text) {
        Stub.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && text.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void payAsksThePaymentEndpointAndTheResultEventShowsItsDialog() throws Exception {
        QcBankOrderModel order = Qc.call(Qc.api().createOrder(2));
        QcBankOrderActivity a = Qc.start(QcBankOrderActivity.class, "order", order);
        // Bank 2 costs 30, so the unpaid order asks for 30 and the pay time shows the unpaid
        // label.
        assertEquals("还需支付30元", Qc.text(a, R.id.qcbank_order_wrating_payprice));
        assertEquals("未支付", Qc.text(a, R.id.qcbank_order_paytime));

        a.findViewById(R.id.qcbank_order_payment_sendReq).performClick();
        // With no payment client present, the pay button still calls the prepay endpoint (the log
        // check below proves it) and then shows this dialog.
        dialogSaying("未检测到微信客户端！");
        assertTrue(Stub.SERVER.log.containsKey("prepay 1/" + order.getOrderId()));

        // Code -2 raises the cancelled dialog and code 0 the success dialog.
        EventBus.getDefault().post(new QcBankPaymentResPEvent(-2));
        dialogSaying("您已经取消了本次支付！");
        EventBus.getDefault().post(new QcBankPaymentResPEvent(0));
        dialogSaying("支付成功！现在就去使用该课程吧！").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the success dialog finishes the order screen and opens the bank's chapters.
        Stub.await(a::isFinishing);
        Intent open = Qc.next(a);
        assertEquals(QcBankChapterListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("qcCourseId", 0));
        // nothing but the app's event path marks it paid: the server still has it unpaid
        assertEquals(0, Qc.call(Qc.api().getQcOrderList(1, 10, 1)).size());
    }

    @Test
    public void orderListPagesByStatus() throws Exception {
        // Twelve unpaid orders span two pages of ten.
        for (int i = 0; i < 12; i++) Qc.call(Qc.api().createOrder(2));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QcBankOrderLisrtFragment orders = new QcBankOrderLisrtFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, orders).commitNow();
        RecyclerView list = orders.getView().findViewById(R.id.usercenter_myorder_list);
        Stub.await(() -> list.getAdapter().getItemCount() == 10);
        Qc.pull(orders.getView().findViewById(R.id.spring_view), true);
        // The pull-up loads page 2 with the remaining two orders.
        Stub.await(() -> list.getAdapter().getItemCount() == 12);

        TabLayout tabs = orders.getView().findViewById(R.id.ma_tab);
        tabs.getTabAt(2).select();   // 已付款
        // The paid tab has no orders, so only the empty-state view shows.
        Stub.await(() -> Qc.stateShown(orders.getView()));
        tabs.getTabAt(1).select();   // 待付款
        // Back on the unpaid tab the list reloads its first page of ten and hides the empty state.
        Stub.await(() -> list.getAdapter().getItemCount() == 10 && !Qc.stateShown(orders.getView()));
        Qc.row(list, 0).findViewById(R.id.order_payment_btn).performClick();
        assertEquals(QcBankOrderActivity.class.getName(), Qc.next(host).getComponent().getClassName());
    }

    @Test
    public void favouritesByCourseLoadMoreAddsNoRowTwice() throws Exception {
        Qc.call(Qc.api().joinCourse(1));
        // One favourite in bank 1 gives exactly one course row in the favourites list opened with
        // type 1.
        Qc.call(Qc.api().FavoriteToggle(1));
        QcBankCommonCourseListActivity a = Qc.start(QcBankCommonCourseListActivity.class, "type", 1);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        Stub.await(() -> list.getAdapter().getItemCount() == 1);
        Qc.pull(a.findViewById(R.id.spring_view), true);
        // Loading more leaves the single row alone instead of repeating it.
        assertEquals(1, list.getAdapter().getItemCount());

        Qc.row(list, 0).findViewById(R.id.course_item).performClick();
        Intent open = Qc.next(a);
        assertEquals(QcBankCommonChapterListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("qcCourseId", 0));
        // typeId 1 carries the favourites mode on to the chapter list, beside the bank id.
        assertEquals(1, open.getIntExtra("typeId", 0));
    }
}
