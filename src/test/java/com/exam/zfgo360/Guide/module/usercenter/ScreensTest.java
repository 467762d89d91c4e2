package com.exam.zfgo360.Guide.module.usercenter;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.module.pano.activity.PanoCourseDetailActivity;
import com.exam.zfgo360.Guide.module.qcbank.EventType.QcBankPaymentResPEvent;
import com.exam.zfgo360.Guide.module.usercenter.activity.UserCenterMyExpressActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UserCenterMyOrderActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UserCenterMyPanoActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UserCenterThirdDataActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UserFeedbackActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UsercenterAboutActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UsercenterCompanyIntroActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UsercenterCopyrightActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UsercenterPrivacyActivity;
import com.exam.zfgo360.Guide.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.exam.zfgo360.Guide.module.login.TestAccounts.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final Object SERVER = Stub.SERVER;

    private static <T extends android.app.Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static View laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(0);
    }

    @Test
    public void myExpressListsShipments() {
        UserCenterMyExpressActivity activity = open(UserCenterMyExpressActivity.class);
        RecyclerView list = activity.findViewById(R.id.usercenter_myorder_list);
        Stub.await(() -> list.getAdapter().getItemCount() == 10);
        TextView status = laidOut(list).findViewById(R.id.usercenter_myexpress_status);
        assertTrue(status.getText().toString().contains("已发货"));
    }

    @Test
    public void myPanoListOpensCourse() {
        Stub.signIn(1);
        UserCenterMyPanoActivity activity = open(UserCenterMyPanoActivity.class);
        RecyclerView list = activity.findViewById(R.id.usercenter_mypano_list);
        Stub.await(() -> list.getAdapter().getItemCount() == 2);
        click(laidOut(list).findViewById(R.id.pano_item));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PanoCourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("courseId", 0));
    }

    @Test
    public void myOrdersHostsTheFourOrderLists() {
        Stub.signIn(1);
        UserCenterMyOrderActivity activity = open(UserCenterMyOrderActivity.class);
        ViewPager pager = activity.findViewById(R.id.order_pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("题库", pager.getAdapter().getPageTitle(1).toString());
        assertEquals(4, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aboutCopyrightFeedbackAndThirdParty() {
        UsercenterAboutActivity about = open(UsercenterAboutActivity.class);
        TextView info = about.findViewById(R.id.app_info);
        Stub.await(() -> info.getText().length() > 0);
        click(about.findViewById(R.id.company_intro_rl));
        assertEquals(UsercenterCompanyIntroActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        click(about.findViewById(R.id.privacy_rl));
        Intent privacy = shadowOf(about).getNextStartedActivity();
        UsercenterPrivacyActivity privacyScreen = Robolectric.buildActivity(UsercenterPrivacyActivity.class, privacy).setup().get();
        click(privacyScreen.findViewById(R.id.close_view_privacy));
        assertTrue(privacyScreen.isFinishing());
        assertEquals("公司简介", ((TextView) open(UsercenterCompanyIntroActivity.class).findViewById(R.id.toolbar_title)).getText());
        assertEquals("版权说明", ((TextView) open(UsercenterCopyrightActivity.class).findViewById(R.id.toolbar_title)).getText());
        assertEquals("第三方数据共享", ((TextView) open(UserCenterThirdDataActivity.class).findViewById(R.id.toolbar_title)).getText());

        UserFeedbackActivity feedback = open(UserFeedbackActivity.class);
        click(feedback.findViewById(R.id.submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.feedback_content)).setText("题库希望增加解析");
        click(feedback.findViewById(R.id.submit));
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("题库希望增加解析", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    public static class PaymentWatcher {
        Integer code;

        @Subscribe
        public void on(QcBankPaymentResPEvent event) {
            code = event.getErrCore();
        }
    }

    @Test
    public void wechatPayResultIsPosted() {
        PaymentWatcher watcher = new PaymentWatcher();
        EventBus.getDefault().register(watcher);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        resp.errCode = -2;
        entry.onResp(resp);
        EventBus.getDefault().unregister(watcher);
        assertEquals(Integer.valueOf(-2), watcher.code);
        assertTrue(entry.isFinishing());
    }
}
