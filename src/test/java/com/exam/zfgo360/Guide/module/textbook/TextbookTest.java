/*
 * Drives the textbook screens under Robolectric against Stub.SERVER, and through a TextBookService
 * built by CommonHttpService. Some tests first set server state with direct synchronous service
 * calls, such as creating an order or saving an address. They then start a screen with an Intent,
 * wait with Stub.await for its asynchronous answers, and check views, toasts, started intents and
 * the server's log map. Stub.SERVER and its log and tokens are shared by every test. A test whose
 * requests need a user calls Stub.signIn first, and most use user 1.
 */
package com.exam.zfgo360.Guide.module.textbook;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.module.citypicker.CityPickerActivity;
import com.exam.zfgo360.Guide.module.citypicker.model.City;
import com.exam.zfgo360.Guide.module.qcbank.EventType.QcBankPaymentResPEvent;
import com.exam.zfgo360.Guide.module.textbook.activity.MyTextBookActivity;
import com.exam.zfgo360.Guide.module.textbook.activity.TextbookAddressEditActivity;
import com.exam.zfgo360.Guide.module.textbook.activity.TextbookDetailsActivity;
import com.exam.zfgo360.Guide.module.textbook.activity.TextbookOrderActivity;
import com.exam.zfgo360.Guide.module.textbook.bean.TextbookOrderModel;
import com.exam.zfgo360.Guide.module.textbook.fragment.TextbookFragment;
import com.exam.zfgo360.Guide.module.textbook.fragment.TextbookOrderListFragment;
import com.exam.zfgo360.Guide.module.textbook.http.TextBookService;
import com.exam.zfgo360.Guide.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The textbook screens from their starts against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class TextbookTest {
    private TextBookService service;

    @Before
    public void setUp() {
        // Fails at once when no server is set, so later failures are not misread as screen faults.
        assertNotNull(Stub.SERVER);
        // The service comes from the same CommonHttpService as the screens', so its direct calls
        // and the screens' requests reach the same server state.
        service = CommonHttpService.getInstance().create(TextBookService.class);
    }

    private static <A extends Activity> A start(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible, so
        // views exist and the first requests have been sent when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView and NullPointerException if it is
        // absent from the activity.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private TextbookOrderModel order(int bookId, int qty) throws Exception {
        // execute() blocks the test thread until the answer arrives, unlike the screens, whose
        // answers are awaited. A refused order leaves no body here, so the chained getData() would
        // throw.
        return service.createOrder(bookId, qty).execute().body().getData();
    }

    @Test
    public void listPagesAndOpensDetail() throws Exception {
        // The first page is expected to hold 6 books, and the pull with true to add the next 2,
        // giving 8.
        TextbookFragment f = Screens.host(new TextbookFragment());
        RecyclerView list = f.getView().findViewById(R.id.recycler_view);
        Stub.await(() -> list.getAdapter().getItemCount() == 6);
        Screens.pull(f.getView().findViewById(R.id.spring_view), true);
        Stub.await(() -> list.getAdapter().getItemCount() == 8);
        // The list is laid out first because a view holder exists only for a laid-out position.
        Screens.layout(list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item).performClick();
        Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(TextbookDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The row at adapter position 1 is expected to carry textbook id 2 into the detail
        // screen's "textbookId" extra.
        assertEquals(2, next.getIntExtra("textbookId", 0));
    }

    @Test
    public void detailShowsBookAndIntroAndRetryOnFailure() {
        TextbookDetailsActivity a = start(TextbookDetailsActivity.class, new Intent().putExtra("textbookId", 2));
        Stub.await(() -> text(a, R.id.tv_name).equals("行政职业能力测验"));
        assertEquals("￥52", text(a, R.id.tv_pice));
        Screens.layout(a.getWindow().getDecorView());
        // Layout comes first so the intro WebView has loaded. The shadow then records the HTML
        // passed to loadDataWithBaseURL, which this test searches.
        WebView intro = a.findViewById(R.id.wv_content);
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("行测"));

        // Id 999 is expected to have no book, so the test waits for the failure text anywhere in
        // the view tree rather than in a fixed view.
        TextbookDetailsActivity missing = start(TextbookDetailsActivity.class, new Intent().putExtra("textbookId", 999));
        Stub.await(() -> Screens.find(missing.getWindow().getDecorView(), "教材不存在") != null);
    }

    @Test
    public void quantitySheetCapsAt50AndCreatesOrder() {
        Stub.signIn(1);
        TextbookDetailsActivity a = start(TextbookDetailsActivity.class, new Intent().putExtra("textbookId", 1));
        Stub.await(() -> text(a, R.id.tv_name).length() > 0);
        a.findViewById(R.id.buy_textbook_btn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Sixty clicks go past the cap, so the count must stop at 50.
        for (int i = 0; i < 60; i++) sheet.findViewById(R.id.common_amount_plus).performClick();
        assertEquals("50", ((TextView) sheet.findViewById(R.id.common_amount_count)).getText().toString());
        // The total is count × unit price. With 2275 at 50 books, the unit price is 45.5.
        assertEquals("￥2275", ((TextView) sheet.findViewById(R.id.address_total)).getText().toString());
        // One minus click leaves 49, so the order below must come to 49 × 45.5 = 2229.5.
        sheet.findViewById(R.id.common_amount_minus).performClick();
        sheet.findViewById(R.id.textbook_create_order_btn).performClick();
        ShadowActivity shadow = shadowOf(a);
        Stub.await(() -> shadow.peekNextStartedActivity() != null);
        // The created order reaches the next screen as the Serializable "order" extra, which is
        // read back here.
        TextbookOrderModel order = (TextbookOrderModel) shadow.getNextStartedActivity().getSerializableExtra("order");
        assertEquals(49, order.getQty());
        assertEquals(2229.5, order.getOrderAmount(), 0.001);
        // Creating the order must also close the sheet.
        assertFalse(sheet.isShowing());

        // a new sheet shows one book again, and orders one
        a.findViewById(R.id.buy_textbook_btn).performClick();
        // This is a fresh sheet, so its count restarts at 1 and is ordered without any clicks.
        ShadowDialog.getLatestDialog().findViewById(R.id.textbook_create_order_btn).performClick();
        Stub.await(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(1, ((TextbookOrderModel) shadow.getNextStartedActivity().getSerializableExtra("order")).getQty());

        // signed out: the server's refusal is shown
        SPUtils.remove(a, "token");
        a.findViewById(R.id.buy_textbook_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textbook_create_order_btn).performClick();
        Stub.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void orderWithoutAddressRefusesPayAndEditsAddress() throws Exception {
        Stub.signIn(1);
        // Book 4 ordered without saving an address, so the order has none.
        TextbookOrderModel order = order(4, 1);
        TextbookOrderActivity screen = start(TextbookOrderActivity.class, new Intent().putExtra("order", order));
        screen.findViewById(R.id.book_order_payment_sendReq).performClick();
        // Checked right after the click with no await, so the refusal must come before any request
        // is made.
        assertEquals("收货地址信息不完整,请完善收货地址后重新尝试！", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.text_address_edit).performClick();
        // The edit screen is started with the very Intent the order screen asked for a result
        // with, so it gets that screen's extras.
        Intent toEdit = shadowOf(screen).getNextStartedActivityForResult().intent;
        TextbookAddressEditActivity edit = start(TextbookAddressEditActivity.class, toEdit);
        View submit = edit.findViewById(R.id.address_submit_btn);
        // Each submit shows the toast for the first empty field, in order: contact, phone, area,
        // then detailed address.
        submit.performClick();
        assertEquals("联系人不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.address_contact)).setText("李四");
        submit.performClick();
        assertEquals("联系方式不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.address_contact_phone)).setText("13900000002");
        submit.performClick();
        assertEquals("所在地区不能能为空！", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.address_area).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(CityPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Simulates the city picker returning a City under the "picked_city" extra.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("picked_city", new City("杭州", "杭州", "330100")));
        assertEquals("杭州", text(edit, R.id.address_area));
        submit.performClick();
        assertEquals("详细地址不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.address_detailed_address)).setText("西湖区文三路5号");
        submit.performClick();
        // Finishing is the sign that the save was answered. The line after checks the fields the
        // server logged under the order id.
        Stub.await(edit::isFinishing);
        assertEquals("{Name=李四, Tel=13900000002, DistrictName=杭州, SpecificAddress=西湖区文三路5号}",
                Stub.SERVER.log.get("textbook address " + order.getId()));

        // Hands the edit screen's result code and data back to the order screen, as Android would
        // on return.
        shadowOf(screen).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // Only the detailed address is expected in the label, not the name, phone or area.
        assertEquals("收货地址：西湖区文三路5号", text(screen, R.id.book_address_btn_text));
        Screens.close(screen);
    }

    @Test
    public void payAsksPaymentEndpointAndSuccessEventOpensMyTextbooks() throws Exception {
        Stub.signIn(1);
        int id = order(5, 3).getId();
        // Saves the address straight through the service, so pay is not refused as in the test
        // above.
        service.saveAddress(id, "王五", "13700000003", "上海", "浦东新区1号").execute();
        TextbookOrderModel order = service.getOrderListData(1, 10, 0).execute().body().getData().get(0);
        TextbookOrderActivity screen = start(TextbookOrderActivity.class, new Intent().putExtra("order", order));
        // Waits until the timer view shows text containing 分 before paying.
        Stub.await(() -> text(screen, R.id.book_order_timertask).contains("分"));
        screen.findViewById(R.id.book_order_payment_sendReq).performClick();
        // The request is seen through the server's log key, which names this order's id.
        Stub.await(() -> Stub.SERVER.log.containsKey("prepay 3/" + id));
        Stub.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        List<TextbookOrderModel> unpaid = service.getOrderListData(1, 10, 0).execute().body().getData();
        assertEquals(id, unpaid.get(0).getId());

        // The test posts the payment result event itself with code 0, which is expected to show
        // the success dialog.
        EventBus.getDefault().post(new QcBankPaymentResPEvent(0));
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("支付成功，可在我的教材中查看快递信息！", shadowOf(result).getMessage().toString());
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work queued by the button click before checking which activity was
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyTextBookActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        Screens.close(screen);
    }

    @Test
    public void myTextbooksShowShipping() {
        Stub.signIn(1);
        // User 1 is expected to have at least one shipped order with its tracking number and one
        // awaiting shipment.
        MyTextBookActivity a = start(MyTextBookActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.recycler_view);
        Stub.await(() -> list.getAdapter().getItemCount() >= 2);
        Screens.layout(a.getWindow().getDecorView());
        View root = a.getWindow().getDecorView();
        assertNotNull(Screens.find(root, "已发货"));
        assertNotNull(Screens.find(root, "快递单号：SF1234567890"));
        assertNotNull(Screens.find(root, "待发货"));
    }

    @Test
    public void orderListPagesByStatus() throws Exception {
        // User 7007 is used here and nowhere else in this file, so the counts below assume it has
        // only the 12 orders made next.
        Stub.signIn(7007);
        for (int i = 0; i < 12; i++) order(6, 1);
        TextbookOrderListFragment f = Screens.host(new TextbookOrderListFragment());
        RecyclerView list = f.getView().findViewById(R.id.usercenter_myorder_list);
        // A page holds 10 orders, so 12 orders take two pages: pull up gives 12, and pull down
        // reloads to 10.
        Stub.await(() -> list.getAdapter().getItemCount() == 10);
        // the screen sets no header or footer: a finger pull up loads page 2, a pull down reloads page 1
        Screens.pull(f.getView().findViewById(R.id.spring_view), true);
        Stub.await(() -> list.getAdapter().getItemCount() == 12);
        Screens.pull(f.getView().findViewById(R.id.spring_view), false);
        Stub.await(() -> list.getAdapter().getItemCount() == 10);

        TabLayout tabs = f.getView().findViewById(R.id.ma_tab);
        // Tab 2 is expected to list nothing and show the empty text. Going back to tab 1 must load
        // a full page again.
        tabs.getTabAt(2).select();
        Stub.await(() -> Screens.find(f.getView().getRootView(), "暂无数据") != null);
        tabs.getTabAt(1).select();
        Stub.await(() -> list.getAdapter().getItemCount() == 10);
    }
}
