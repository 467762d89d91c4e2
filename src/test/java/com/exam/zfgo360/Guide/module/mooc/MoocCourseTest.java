/*
 * Exercises the course screens under Robolectric against the stub server: the course list, the
 * details screen with its tabs, price and buy button, the opened-course screen with start and
 * continue, my courses, and paying an order. Before each test a new random user is signed in so
 * that no course joined or ordered by another test shows up. Some setup goes straight through the
 * `MoocService` HTTP calls (join, progress, create order), and the screens are then checked for
 * how they show that server state. Asynchronous loads are awaited with `Stub.await`, and lists are
 * laid out through `Mooc.row` before rows are read.
 */
package com.exam.zfgo360.Guide.module.mooc;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.base.adapter.ViewPagerAdapter;
import com.exam.zfgo360.Guide.module.mooc.activity.MoocDetailsActivity;
import com.exam.zfgo360.Guide.module.mooc.activity.MoocDetailsTwoActivity;
import com.exam.zfgo360.Guide.module.mooc.activity.MoocOrderActivity;
import com.exam.zfgo360.Guide.module.mooc.activity.MyMoocActivity;
import com.exam.zfgo360.Guide.module.mooc.activity.PlayerActivity;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocLesson;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocOrderModel;
import com.exam.zfgo360.Guide.module.mooc.fragment.MoocFragment;
import com.exam.zfgo360.Guide.module.mooc.fragment.MoocOrderLisrtFragment;
import com.exam.zfgo360.Guide.module.qcbank.EventType.QcBankPaymentResPEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course list, the course details with their price and button states, the opened course, my courses and the course order. */
@RunWith(RobolectricTestRunner.class)
public class MoocCourseTest {
    /**
     * Id of this test's fresh user. The stub logs joins under this id.
     */
    private int user;

    @Before
    public void setUp() {
        // Fails early when the stub server did not start, rather than on the first request.
        assertNotNull(Stub.SERVER);
        user = Mooc.signIn();
    }

    /** The details screen of a course once its answer is in and its pages are made. */
    private static MoocDetailsActivity details(Intent intent) {
        MoocDetailsActivity a = org.robolectric.Robolectric.buildActivity(MoocDetailsActivity.class, intent).setup().get();
        // `moocDetails` is set when the course answer arrives. The decor view is laid out only
        // after that, so the pages and rows built from the answer get measured.
        Stub.await(() -> a.moocDetails != null);
        Mooc.layout(a.getWindow().getDecorView());
        return a;
    }

    @Test
    public void courseListShowsPricesAndOpensDetails() throws Exception {
        MoocFragment f = Mooc.host(new MoocFragment());
        RecyclerView list = f.getView().findViewById(R.id.recycler_view);
        // The stub serves four courses. Row 1 is the paid course with id 2, and row 0 is a free
        // course.
        Stub.await(() -> list.getAdapter().getItemCount() == 4);
        View row = Mooc.row(list, 1);
        assertEquals("￥199", ((TextView) row.findViewById(R.id.pice_tv)).getText().toString());
        assertEquals("免费", ((TextView) Mooc.row(list, 0).findViewById(R.id.pice_tv)).getText().toString());
        row.findViewById(R.id.my_ly).performClick();
        Intent next = Mooc.opened(f.getActivity(), MoocDetailsActivity.class);
        // Clicking the row at position 1 passes course id 2 to the details screen.
        assertEquals(2, next.getIntExtra("moocId", 0));
    }

    @Test
    public void detailsShowTabsAndJoinFreeCourse() {
        MoocDetailsActivity a = details(new Intent().putExtra("moocId", 1));
        ViewPagerAdapter pager = (ViewPagerAdapter) ((ViewPager) a.findViewById(R.id.my_viewpager)).getAdapter();
        // The second tab's title carries the chapter count, which is 2 for course 1.
        assertEquals("目录(2)", pager.getPageTitle(1).toString());
        WebView intro = pager.getItem(0).getView().findViewById(R.id.wv_content);
        // The intro HTML is loaded through `loadDataWithBaseURL` after the page is made, so the
        // test waits for it.
        Stub.await(() -> shadowOf(intro).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("行测常考题型"));
        assertEquals(2, ((RecyclerView) pager.getItem(1).getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) pager.getItem(2).getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("加入课程", Mooc.text(a, R.id.buy_mooc_btn));
        a.findViewById(R.id.buy_mooc_btn).performClick();
        Intent next = Mooc.opened(a, MoocDetailsTwoActivity.class);
        assertEquals(1, next.getIntExtra("moocId", 0));
        // Joining is checked on the stub's side: the log key holds the user id, and the value is
        // the course id.
        assertEquals("1", Stub.SERVER.log.get("mooc join " + user));
    }

    @Test
    public void priceAndButtonStates() {
        MoocDetailsActivity paid = details(new Intent().putExtra("moocId", 2));
        assertEquals("￥199", Mooc.text(paid, R.id.tv_Price));
        assertEquals("购买课程", Mooc.text(paid, R.id.buy_mooc_btn));
        ViewPagerAdapter pager = (ViewPagerAdapter) ((ViewPager) paid.findViewById(R.id.my_viewpager)).getAdapter();
        // The first chapter's row holds its lessons as children of `rl_group`. Only the first
        // lesson of a course that is not bought may be opened, so the second starts nothing.
        View chapter = Mooc.row(pager.getItem(1).getView().findViewById(R.id.recycler_view), 0);
        ViewGroup lessons = chapter.findViewById(R.id.rl_group);
        lessons.getChildAt(1).performClick();
        assertNull(Mooc.next(paid));
        lessons.getChildAt(0).performClick();
        // The free lesson passes its `MoocLesson` in the intent, and its id is 2011.
        assertEquals(2011, ((MoocLesson) Mooc.next(paid).getSerializableExtra("lesson")).getId());
        paid.findViewById(R.id.buy_mooc_btn).performClick();
        MoocOrderModel order = (MoocOrderModel) Mooc.opened(paid, MoocOrderActivity.class).getSerializableExtra("order");
        assertEquals(2, order.getCourseId());
        // Buying opens an order for course 2 with status 0.
        assertEquals(0, order.getOrderStatus());

        MoocDetailsActivity closed = details(new Intent().putExtra("moocId", 4));
        closed.findViewById(R.id.buy_mooc_btn).performClick();
        // The buy button of course 4 is expected to start no screen.
        assertNull(Mooc.next(closed));

        // With the `bought` extra the screen shows the opened label, hides the price and makes the
        // button unclickable.
        MoocDetailsActivity open = details(new Intent().putExtra("moocId", 3).putExtra("bought", true));
        assertEquals("已开通", Mooc.text(open, R.id.buy_mooc_btn));
        assertEquals(View.GONE, open.findViewById(R.id.tv_Price).getVisibility());
        assertFalse(open.findViewById(R.id.buy_mooc_btn).isClickable());
    }

    /** The opened-course screen once its chapters and the user's lesson are in. */
    private static MoocDetailsTwoActivity opened(int courseId, String button) {
        MoocDetailsTwoActivity a = Mooc.start(MoocDetailsTwoActivity.class, "moocId", courseId);
        ExpandableListView chapters = a.findViewById(R.id.mooc_chapter_list);
        // Both the chapter adapter and the expected button label must be in, since the label
        // changes from start to continue only after the user's lesson is loaded.
        Stub.await(() -> chapters.getExpandableListAdapter() != null && button.equals(Mooc.text(a, R.id.enter_course)));
        return a;
    }

    @Test
    public void openedCourseStartsThenContinues() throws Exception {
        // Joining through the service makes course 1 openable for this user without the details
        // screen.
        Mooc.service().joinCourse(1).execute();
        // `create()` alone leaves the activity unresumed, so no data has been loaded, and clicking
        // enter there gives the no-resources toast.
        MoocDetailsTwoActivity early = Robolectric.buildActivity(MoocDetailsTwoActivity.class, new Intent().putExtra("moocId", 1)).create().get();
        early.findViewById(R.id.enter_course_layout).performClick();
        assertEquals("该课程下暂无可供学习的资源", ShadowToast.getTextOfLatestToast());
        MoocDetailsTwoActivity a = opened(1, "开始学习");
        ExpandableListView chapters = a.findViewById(R.id.mooc_chapter_list);
        assertEquals(2, chapters.getExpandableListAdapter().getGroupCount());
        for (int group = 0; group < 2; group++) {
            View lesson = chapters.getExpandableListAdapter().getChildView(group, 0, true, null, chapters);
            // The free mark shows on the first lesson of the first chapter only.
            assertEquals(group == 0 ? View.VISIBLE : View.GONE, lesson.findViewById(R.id.mooc_course_free_lesson).getVisibility());
        }
        a.findViewById(R.id.enter_course_layout).performClick();
        // With no progress yet, starting opens the first lesson, which has id 1011.
        assertEquals(1011, Mooc.next(a).getIntExtra("lessonId", 0));

        // After progress on lesson 1012 is recorded, the screen shows continue and the chapter of
        // that lesson, and entering opens the player on 1012.
        Mooc.service().sendProgress(user, 1012, 30, 1).execute();
        MoocDetailsTwoActivity again = opened(1, "继续学习");
        assertEquals("逻辑填空", Mooc.text(again, R.id.chapter_title));
        again.findViewById(R.id.enter_course_layout).performClick();
        assertEquals(1012, Mooc.opened(again, PlayerActivity.class).getIntExtra("lessonId", 0));

        // Course 4 loads with the start label but has no lesson to open, so the same toast
        // appears.
        opened(4, "开始学习").findViewById(R.id.enter_course_layout).performClick();
        assertEquals("该课程下暂无可供学习的资源", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCoursesOpenTheCourse() throws Exception {
        Mooc.service().joinCourse(1).execute();
        // `start` needs an extra, so a placeholder key with a null value is passed.
        MyMoocActivity a = Mooc.start(MyMoocActivity.class, "none", null);
        RecyclerView list = a.findViewById(R.id.course_mycourse_list);
        // Only course 1 was joined, so exactly one row is expected.
        Stub.await(() -> list.getAdapter().getItemCount() == 1);
        Mooc.row(list, 0).findViewById(R.id.study_btn).performClick();
        Intent next = Mooc.opened(a, MoocDetailsTwoActivity.class);
        assertEquals(1, next.getIntExtra("moocId", 0));
    }

    @Test
    public void orderStaysUnpaidAndIsListed() throws Exception {
        // The order for course 3 is made through the service and handed to the screen as its
        // extra. The screen shows 99.5 left to pay and the unpaid label.
        MoocOrderModel order = Mooc.service().createOrder(3).execute().body().getData();
        MoocOrderActivity a = Mooc.start(MoocOrderActivity.class, "order", order);
        assertEquals("还需支付99.5元", Mooc.text(a, R.id.mooc_order_wrating_payprice));
        assertEquals("未支付", Mooc.text(a, R.id.mooc_order_paytime));
        a.findViewById(R.id.mooc_order_payment_sendReq).performClick();
        // The prepay request reaches the stub, but Robolectric has no WeChat client installed, so
        // the dialog reports a missing client.
        Stub.await(() -> "未检测到微信客户端！".equals(message()));
        assertNotNull(Stub.SERVER.log.get("prepay 2/" + order.getOrderId()));
        // A payment result event with code -2 is expected to replace the dialog message with the
        // cancel message. Closing that dialog must start no screen.
        EventBus.getDefault().post(new QcBankPaymentResPEvent(-2));
        assertEquals("您已经取消了本次支付！", message());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNull(Mooc.next(a));
        // EventBus's default instance is process-wide, so the activity is unregistered to keep
        // later tests' events away from it.
        EventBus.getDefault().unregister(a);

        MoocOrderLisrtFragment f = Mooc.host(new MoocOrderLisrtFragment());
        RecyclerView list = f.getView().findViewById(R.id.usercenter_myorder_list);
        // The unpaid order is the only one listed, and its pay button opens the order screen with
        // the same order id.
        Stub.await(() -> list.getAdapter().getItemCount() == 1);
        View row = Mooc.row(list, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.order_payment_btn).getVisibility());
        row.findViewById(R.id.order_payment_btn).performClick();
        Intent pay = Mooc.next(f.getActivity());
        assertEquals(order.getOrderId(), ((MoocOrderModel) pay.getSerializableExtra("order")).getOrderId());
        TabLayout tabs = f.getView().findViewById(R.id.ma_tab);
        // `mStateView` is private, so it is read through reflection to check the empty state per
        // tab.
        Field state = MoocOrderLisrtFragment.class.getDeclaredField("mStateView");
        state.setAccessible(true);
        View stateView = (View) state.get(f);
        tabs.getTabAt(2).select();
        // Tab 2 is expected to show the state view with more than one child, and going back to tab
        // 1 hides it.
        Stub.await(() -> stateView.getVisibility() == View.VISIBLE && ((ViewGroup) stateView).getChildCount() > 1);
        tabs.getTabAt(1).select();
        Stub.await(() -> stateView.getVisibility() == View.GONE);
    }

    /**
     * Text of the latest dialog's message view, or null when there is no dialog or it has no
     * message view.
     */
    private static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView m = d == null ? null : d.findViewById(android.R.id.message);
        return m == null ? null : m.getText().toString();
    }
}
