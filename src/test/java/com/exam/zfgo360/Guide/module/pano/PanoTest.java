/*
 * Tests the panorama training screens under Robolectric against the stub server, using a
 * PanoService proxy for direct order calls. Detail screens start with a courseId extra and are
 * used only once their title text has filled in. The tests go from the catalogue's banner and grid
 * to the detail screen, and check when the pay bar shows, that a retry reuses the intent's course,
 * order creation, and the panorama web view's URL and headers. They also cover payment and its
 * success event, and the order list with its tabs.
 */
package com.exam.zfgo360.Guide.module.pano;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.module.pano.activity.PanoActivity;
import com.exam.zfgo360.Guide.module.pano.activity.PanoCourseDetailActivity;
import com.exam.zfgo360.Guide.module.pano.activity.PanoOrderAcitvity;
import com.exam.zfgo360.Guide.module.pano.bean.PanoOrder;
import com.exam.zfgo360.Guide.module.pano.fragment.PanoFragment;
import com.exam.zfgo360.Guide.module.pano.fragment.PanoOrderListFragment;
import com.exam.zfgo360.Guide.module.pano.http.PanoService;
import com.exam.zfgo360.Guide.module.qcbank.EventType.QcBankPaymentResPEvent;
import com.exam.zfgo360.Guide.module.textbook.Screens;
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

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The panorama training screens from their starts against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class PanoTest {
    /**
     * Built fresh in each setUp from the shared CommonHttpService; tests use it to create orders
     * and read order lists without going through screens.
     */
    private PanoService service;

    @Before
    public void setUp() {
        assertNotNull(Stub.SERVER);
        service = CommonHttpService.getInstance().create(PanoService.class);
    }

    private static PanoCourseDetailActivity detail(int courseId) {
        // setup() takes the activity through create, start and resume; the wait on the title's
        // length then marks the detail response as shown.
        PanoCourseDetailActivity a = Robolectric.buildActivity(PanoCourseDetailActivity.class,
                new Intent().putExtra("courseId", courseId)).setup().get();
        Stub.await(() -> ((TextView) a.findViewById(R.id.pano_detail_title)).length() > 0);
        return a;
    }

    @Test
    public void catalogueListsCoursesAndOpensDetail() {
        PanoFragment f = Screens.host(new PanoFragment());
        assertEquals("实景训练", ((TextView) f.getView().findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView grid = f.getView().findViewById(R.id.recycler_view);
        // Waits for four adapter items; position 0 holds the banner searched below.
        Stub.await(() -> grid.getAdapter().getItemCount() == 4);
        Screens.layout(grid);
        View banner = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pano_home_fragment_banner);
        // The banner's nested children appear only after data arrives, so each poll lays the grid
        // out again before checking two levels down; the first grandchild is the view clicked.
        Stub.await(() -> {
            Screens.layout(grid);
            return banner instanceof ViewGroup && ((ViewGroup) banner).getChildCount() > 0
                    && ((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildCount() > 0;
        });
        ((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(0).performClick();
        // getNextStartedActivity consumes the intent, so the next read sees only the launch from
        // the grid row at position 2.
        Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(PanoCourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("courseId", 0));
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, shadowOf(f.getActivity()).getNextStartedActivity().getIntExtra("courseId", 0));
    }

    @Test
    public void payBarOnlyWhenChargedAndNotBought() {
        // Course 1, charged and not bought by user 1, shows the bar with price ￥99.0 and two tabs;
        // courses 2 and 3 below must hide it.
        Stub.signIn(1);
        PanoCourseDetailActivity charged = detail(1);
        assertEquals(View.VISIBLE, charged.findViewById(R.id.pano_bottom_view).getVisibility());
        assertEquals("￥99.0", ((TextView) charged.findViewById(R.id.pano_detail_price)).getText().toString());
        assertEquals(2, ((TabLayout) charged.findViewById(R.id.ma_tab)).getTabCount());
        Screens.layout(charged.getWindow().getDecorView());
        Screens.layout(charged.getWindow().getDecorView());
        // After the layout passes, the tour row is found by its text; it must carry index "02",
        // and its click must start PanoActivity with panoId 12 and courseId 1.
        TextView tour = Screens.find(charged.getWindow().getDecorView(), "太和殿");
        assertEquals("02", ((TextView) ((View) tour.getParent()).findViewById(R.id.tour_index)).getText().toString());
        ((View) tour.getParent()).performClick();
        Intent pano = shadowOf(charged).getNextStartedActivity();
        assertEquals(PanoActivity.class.getName(), pano.getComponent().getClassName());
        assertEquals(12, pano.getIntExtra("panoId", 0));
        assertEquals(1, pano.getIntExtra("courseId", 0));

        PanoCourseDetailActivity free = detail(2);
        assertEquals("免费", ((TextView) free.findViewById(R.id.pano_detail_price)).getText().toString());
        assertEquals(View.GONE, free.findViewById(R.id.pano_bottom_view).getVisibility());
        assertEquals(View.GONE, detail(3).findViewById(R.id.pano_bottom_view).getVisibility());
    }

    @Test
    public void retryUsesTheIntentsCourseId() {
        // Course 99 gives the not-found view; removing the "pano detail" log entry first means the
        // awaited "99" can come only from the retry click, which shows the retry used the intent's
        // courseId.
        PanoCourseDetailActivity a = Robolectric.buildActivity(PanoCourseDetailActivity.class,
                new Intent().putExtra("courseId", 99)).setup().get();
        Stub.await(() -> Screens.find(a.getWindow().getDecorView(), "课程不存在") != null);
        Stub.SERVER.log.remove("pano detail");
        ((View) Screens.find(a.getWindow().getDecorView(), "课程不存在").getParent()).performClick();
        Stub.await(() -> "99".equals(Stub.SERVER.log.get("pano detail")));
    }

    @Test
    public void buyOpensOrderScreenOrToastsFailure() {
        Stub.signIn(1);
        PanoCourseDetailActivity a = detail(1);
        // The click makes an order request; the started intent's "order" extra must hold course 1
        // and a total of 99, compared as a double within 0.001.
        a.findViewById(R.id.pano_detail_payment_btn).performClick();
        ShadowActivity shadow = shadowOf(a);
        Stub.await(() -> shadow.peekNextStartedActivity() != null);
        PanoOrder order = (PanoOrder) shadow.getNextStartedActivity().getSerializableExtra("order");
        assertEquals(1, order.getCourseId());
        assertEquals(99, order.getOrderTotalPrice(), 0.001);

        // With the token removed from SPUtils, the same click must end in the order-creation
        // failure toast instead of a new screen.
        SPUtils.remove(a, "token");
        a.findViewById(R.id.pano_detail_payment_btn).performClick();
        Stub.await(() -> "订单创建失败，请重新尝试！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void panoramaLoadsWithHeadersAndClosesOnHomeKey() {
        String token = Stub.signIn(1);
        // The stored token and udid must come back as the web view's Authorization header ("Basic
        // " plus the token) and its udid header.
        SPUtils.put(org.robolectric.RuntimeEnvironment.getApplication(), "udid", "udid-1");
        PanoActivity a = Robolectric.buildActivity(PanoActivity.class, new Intent()
                .putExtra("courseId", 2).putExtra("panoId", 21).putExtra("name", "断桥残雪")).setup().get();
        WebView web = a.findViewById(R.id.web_content);
        // The page URL carries panoId 21 as id, courseId 2 and format=html5.
        assertEquals(Stub.SERVER.url() + "Pano/Course/ShowPano?id=21&courseId=2&format=html5", shadowOf(web).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
        assertEquals("Basic " + token, headers.get("Authorization"));
        assertEquals("udid-1", headers.get("udid"));

        // The broadcast is delivered only when the main looper idles; a close-system-dialogs
        // intent with reason "homekey" must finish the activity.
        a.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void payAsksPaymentEndpointAndSuccessEventOpensCourse() throws Exception {
        Stub.signIn(1);
        // The order comes straight from the service and is handed to the order screen, whose
        // countdown text must reach a minutes value before paying.
        PanoOrder order = service.CreateOrder(1).execute().body().getData();
        PanoOrderAcitvity a = Robolectric.buildActivity(PanoOrderAcitvity.class,
                new Intent().putExtra("order", order)).setup().get();
        Stub.await(() -> ((TextView) a.findViewById(R.id.pano_order_timertask)).getText().toString().contains("分"));
        a.findViewById(R.id.pano_order_payment_sendReq).performClick();
        // The pay click must log "prepay 4/" plus this order's id and show a dialog; the first
        // order returned by getPanoOrderList(1, 10, 0) must be this same order.
        Stub.await(() -> Stub.SERVER.log.containsKey("prepay 4/" + order.getOrderId()));
        Stub.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(order.getOrderId(), service.getPanoOrderList(1, 10, 0).execute().body().getData().get(0).getOrderId());

        // Posting QcBankPaymentResPEvent(0) on the default EventBus must show the success alert;
        // its positive button, once the looper idles, opens course 1's detail and finishes the
        // order screen.
        EventBus.getDefault().post(new QcBankPaymentResPEvent(0));
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("支付成功！现在就去使用该课程吧！", ((TextView) result.findViewById(android.R.id.message)).getText().toString());
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PanoCourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("courseId", 0));
        assertTrue(a.isFinishing());
        Screens.close(a);
    }

    @Test
    public void orderListShowsFreePricedAndPaidRows() throws Exception {
        Stub.signIn(1);
        // Creates an order first so that the list holds a priced, unpaid row next to the free one.
        service.CreateOrder(1).execute();
        PanoOrderListFragment f = Screens.host(new PanoOrderListFragment());
        RecyclerView list = f.getView().findViewById(R.id.usercenter_myorder_list);
        Stub.await(() -> list.getAdapter().getItemCount() >= 3);
        Screens.layout(list);
        View free = row(list, "西湖景区讲解");
        assertEquals("免费", ((TextView) free.findViewById(R.id.order_status)).getText().toString());
        // A free row shows the free status and hides its pay button; the priced row shows ￥99.0,
        // and its pay button opens the order screen.
        assertEquals(View.GONE, free.findViewById(R.id.order_payment_btn).getVisibility());
        View priced = row(list, "故宫实景导览");
        assertEquals("￥99.0", ((TextView) priced.findViewById(R.id.usercenter_myorder_price)).getText().toString());
        priced.findViewById(R.id.order_payment_btn).performClick();
        assertEquals(PanoOrderAcitvity.class.getName(),
                shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName());

        ((TabLayout) f.getView().findViewById(R.id.ma_tab)).getTabAt(2).select();
        // Selecting tab index 2 must narrow the list to one paid row, so the free row is no longer
        // among the children.
        Stub.await(() -> list.getAdapter().getItemCount() == 1);
        Screens.layout(list);
        assertEquals("已付款", ((TextView) row(list, "兵马俑实景训练").findViewById(R.id.order_status)).getText().toString());
        assertNull(row(list, "西湖景区讲解"));
    }

    /**
     * Searches only children that are laid out, so a row scrolled off screen returns null just as
     * a missing one does.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.find(list.getChildAt(i), title) != null) return list.getChildAt(i);
        }
        return null;
    }
}
