/*
 * Checks user-centre list screens, each opened after Stub.signIn(1): deleting messages in
 * selection mode, the retry view's reason, my pano rows opening course details, the order and
 * express lists, the about and feedback screens. The last test registers this instance on the
 * default EventBus around a WeChat pay response. The onPaid subscriber stores the event's code in
 * the payCode field, so the test can compare what WXPayEntryActivity posted.
 */
package com.exam.zfgo360.Guide.module.usercenter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.module.pano.activity.PanoCourseDetailActivity;
import com.exam.zfgo360.Guide.module.qcbank.EventType.QcBankPaymentResPEvent;
import com.exam.zfgo360.Guide.module.usercenter.activity.*;
import com.exam.zfgo360.Guide.utils.SPUtils;
import com.exam.zfgo360.Guide.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.exam.zfgo360.Guide.module.login.TestAccounts.*;
import static org.junit.Assert.*;

/** Messages, my pano, my orders, the express list, about and the WeChat pay callback. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterListsTest {
    /**
     * Left null until onPaid runs, so a missing event fails the assertion as null rather than as a
     * wrong code.
     */
    private Integer payCode;

    private static View row(RecyclerView list, int position) {
        // Lays the list out at 480 × 4000 px so the rows near the top get view holders. A position
        // that is not laid out gives null, and .itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void messagesDeleteSelectedAndRetryView() {
        Stub.signIn(1);
        UsercenterMessageActivity a = open(UsercenterMessageActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerview);
        Stub.await(() -> list.getAdapter().getItemCount() > 1);
        int before = list.getAdapter().getItemCount();
        Menu menu = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu();
        // The first press of action_empty enters selection mode, which shows action_cancel.
        a.onMenuItemClick(menu.findItem(R.id.action_empty));
        assertTrue(menu.findItem(R.id.action_cancel).isVisible());
        // A second press with no row selected only warns.
        a.onMenuItemClick(menu.findItem(R.id.action_empty));
        assertEquals("请选择要删除的数据", ShadowToast.getTextOfLatestToast());
        click(row(list, 0));
        // After row 0 is selected, the same item deletes it. The count drops by exactly one and
        // selection mode ends.
        a.onMenuItemClick(menu.findItem(R.id.action_empty));
        Stub.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before - 1, list.getAdapter().getItemCount());
        assertFalse(menu.findItem(R.id.action_cancel).isVisible());

        // The server knows only tokens it has issued, which are random UUID hex strings, so
        // "nobody" never matches and its login check fails with "请先登录".
        SPUtils.put(a, "token", "nobody");   // the server refuses; the retry view tells why
        UsercenterMessageActivity retry = open(UsercenterMessageActivity.class);
        Stub.await(() -> retry.findViewById(R.id.tv_message) != null && "请先登录".equals(text(retry, R.id.tv_message)));
    }

    @Test
    public void myPanoOrdersExpressAndAbout() {
        Stub.signIn(1);
        UserCenterMyPanoActivity pano = open(UserCenterMyPanoActivity.class);
        RecyclerView list = pano.findViewById(R.id.usercenter_mypano_list);
        Stub.await(() -> list.getAdapter().getItemCount() == 2);
        click(row(list, 0).findViewById(R.id.pano_item));
        assertEquals(PanoCourseDetailActivity.class.getName(), next(pano));
        UserCenterMyOrderActivity orders = open(UserCenterMyOrderActivity.class);
        // The my-orders screen is expected to hold 4 fragments.
        assertEquals(4, orders.getSupportFragmentManager().getFragments().size());
        // Checked with no await, so the express list must have its 10 rows when setup returns.
        assertEquals(10, ((RecyclerView) open(UserCenterMyExpressActivity.class).findViewById(R.id.usercenter_myorder_list)).getAdapter().getItemCount());

        UsercenterAboutActivity about = open(UsercenterAboutActivity.class);
        Stub.await(() -> text(about, R.id.app_info).length() > 0);
        click(about.findViewById(R.id.company_intro_rl));
        assertEquals(UsercenterCompanyIntroActivity.class.getName(), next(about));
        UserFeedbackActivity feedback = open(UserFeedbackActivity.class);
        click(feedback.findViewById(R.id.submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
    }

    /**
     * EventBus calls this on the posting thread by default, so payCode is set before post returns.
     */
    @Subscribe
    public void onPaid(QcBankPaymentResPEvent event) {
        payCode = event.getErrCore();
    }

    @Test
    public void wechatPayResultIsPosted() {
        // Registered only for this test and unregistered right after onResp, so the subscriber
        // does not outlive it.
        EventBus.getDefault().register(this);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        // The code -2 must come through the event unchanged.
        resp.errCode = -2;
        entry.onResp(resp);
        EventBus.getDefault().unregister(this);
        assertEquals(Integer.valueOf(-2), payCode);
        assertTrue(entry.isFinishing());
    }
}
