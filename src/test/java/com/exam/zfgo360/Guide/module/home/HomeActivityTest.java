/*
 * Opens HomeActivity against the stub server after signing in as user 1, and waits for the home
 * page's views before each test acts. The tests cover the launch advert dialog and how a
 * CarouselImageModel's ModuleId picks the screen and extra started by both the advert click and
 * CarouselImageClickTarget. Others cover the bottom tabs answering clicks and EventBus events, the
 * dashboard lists and links, and the update dialog, which appears only when the stub reports a
 * higher version. Dialog lookups go through ShadowDialog's shown dialogs, filtered by a view each
 * dialog type contains.
 */
package com.exam.zfgo360.Guide.module.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.widget.bottombar.BottomBarLayout;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.module.usercenter.bean.User;
import com.exam.zfgo360.Guide.utils.SPUtils;
import com.exam.zfgo360.Guide.base.event.BottomBarEvent;
import com.exam.zfgo360.Guide.base.event.ClassroomEvent;
import com.exam.zfgo360.Guide.module.carouselimage.CarouselImageClickTarget;
import com.exam.zfgo360.Guide.module.carouselimage.HrefLinkActivity;
import com.exam.zfgo360.Guide.module.carouselimage.models.CarouselImageModel;
import com.google.gson.Gson;
import com.exam.stub.routes.AppUpdateRoutes;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** HomeActivity: launch advert and its routing, the tabs and their events, the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Touching Stub.SERVER starts the stub server before any activity opens.
     */
    private final Object server = Stub.SERVER;

    /**
     * Signs in user 1, stores a user with the same Id, then builds HomeActivity with the
     * showAdvert extra; waiting for home_pano_more means the home page's views exist before a test
     * clicks anything.
     */
    private HomeActivity home(boolean advert) {
        Stub.signIn(1);
        SPUtils.putUser(RuntimeEnvironment.getApplication(), new Gson().fromJson("{Id:1}", User.class));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("showAdvert", advert)).setup().get();
        Stub.await(() -> home.findViewById(R.id.home_pano_more) != null);
        return home;
    }

    /**
     * Returns the first showing dialog that contains the advert image, or null when none does;
     * tests rely on the null to see that the advert has closed.
     */
    private static Dialog advert() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.advert_img) != null) return d;
        }
        return null;
    }

    @Test
    public void advertShowsAndOpensItsModule() {
        // With showAdvert true the advert appears; clicking its image starts
        // TextbookDetailsActivity with textbookId 1 and dismisses the dialog.
        HomeActivity home = home(true);
        Stub.await(() -> advert() != null);
        Dialog advert = advert();
        advert.findViewById(R.id.advert_img).performClick();
        Intent book = shadowOf(home).getNextStartedActivity();
        assertTrue(book.getComponent().getClassName().endsWith("TextbookDetailsActivity"));
        assertEquals(1, book.getIntExtra("textbookId", 0));
        assertFalse(advert.isShowing());
    }

    @Test
    public void moduleIdRoutingOfAdvertAndCarousel() {
        HomeActivity home = home(false);
        // Each row holds the model JSON, the simple class name of the screen expected to start,
        // the extra key and that extra's expected value as text. For example ModuleId 8 carries
        // JobId 7 and CompanyId 3 but is checked only on companyId "3"; ModuleId 5 expects nothing
        // to start.
        String[][] table = {
                {"{ModuleId:0,ParamsHrefLink:{LinkUrl:'u',Title:'t'}}", "HrefLinkActivity", "linkUrl", "u"},
                {"{ModuleId:1,ParamsQc:{QcCourseId:7}}", "QcBankDetailActivity", "qcCourseId", "7"},
                {"{ModuleId:2,ParamsMooc:{MoocId:7}}", "MoocDetailsActivity", "moocId", "7"},
                {"{ModuleId:3,ParamsBook:{BookId:7}}", "TextbookDetailsActivity", "textbookId", "7"},
                {"{ModuleId:4,ParamsPano:{PanoId:7}}", "PanoCourseDetailActivity", "courseId", "7"},
                {"{ModuleId:8,ParamsJob:{JobId:7,CompanyId:3}}", "JobInfoActivity", "companyId", "3"},
                {"{ModuleId:9,ParamsNews:{ArticleId:7}}", "CmsDetailActivity", "articleId", "7"},
                {"{ModuleId:5}", null, null, null}};
        for (String[] row : table) {
            CarouselImageModel model = new Gson().fromJson(row[0], CarouselImageModel.class);
            // initAlert shows the advert for this model and the image click starts one screen;
            // Target then starts a second, so the inner loop reads two started intents for each
            // row.
            home.initAlert(model);
            advert().findViewById(R.id.advert_img).performClick();
            new CarouselImageClickTarget().Target(home, model);
            for (int i = 0; i < 2; i++) {
                Intent next = shadowOf(home).getNextStartedActivity();
                if (row[1] == null) {
                    assertNull(next);
                    continue;
                }
                assertTrue(row[1], next.getComponent().getClassName().endsWith("." + row[1]));
                // String.valueOf turns an int extra such as 7 into "7", so it compares with the
                // table's text.
                assertEquals(row[3], String.valueOf(next.getExtras().get(row[2])));
            }
            // After the click the advert must be gone, including for ModuleId 5 where nothing
            // starts.
            assertNull(advert());
        }
    }

    @Test
    public void linkShowsInItsPageWithItsTitle() {
        // The stub server's base URL is joined with the path directly, so it has to end with a
        // slash.
        String link = Stub.SERVER.url() + "pages/service_terms.html";
        HrefLinkActivity page = Robolectric.buildActivity(HrefLinkActivity.class,
                new Intent().putExtra("linkUrl", link).putExtra("title", "用户协议")).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        // HrefLinkActivity loads the linkUrl extra unchanged and uses the title extra as its
        // toolbar title.
        assertEquals(link, shadowOf((WebView) page.findViewById(R.id.href_link_cont)).getLastLoadedUrl());
    }

    @Test
    public void tabsFollowTheEvents() {
        HomeActivity home = home(false);
        ViewPager pages = home.findViewById(R.id.vp_content);
        BottomBarLayout bar = home.findViewById(R.id.bottom_bar);
        // Bottom item 2 selects page 2 of vp_content.
        bar.getBottomItem(2).performClick();
        assertEquals(2, pages.getCurrentItem());
        // A BottomBarEvent with switchTab set and index 1 moves vp_content to page 1; a
        // ClassroomEvent with tabIndex 1 then moves the inner my_viewpager on that page.
        BottomBarEvent toClassroom = new BottomBarEvent();
        toClassroom.setSwitchTab(true);
        toClassroom.setSwitchFragmentIndex(1);
        EventBus.getDefault().post(toClassroom);
        assertEquals(1, pages.getCurrentItem());
        ClassroomEvent inner = new ClassroomEvent();
        inner.setTabIndex(1);
        EventBus.getDefault().post(inner);
        assertEquals(1, ((ViewPager) home.findViewById(R.id.my_viewpager)).getCurrentItem());

        bar.getBottomItem(0).performClick();
        // The "more" links on the home page jump to other tabs: the panorama link to page 3, the
        // textbook link to page 1.
        home.findViewById(R.id.home_pano_more).performClick();
        assertEquals(3, pages.getCurrentItem());
        home.findViewById(R.id.tv_textbook_more).performClick();
        assertEquals(1, pages.getCurrentItem());

        bar.getBottomItem(0).performClick();
        // A condition that is already true just runs the main looper once, so the first click on
        // tab 0 settles before the repeat click.
        Stub.await(() -> true);
        // Clicking the home tab while it is selected swaps its icon to nav_tab_loading; the await
        // then waits until it returns to nav_home_icon_checked.
        bar.getBottomItem(0).performClick();
        ImageView icon = bar.getBottomItem(0).getImageView();
        assertEquals(R.mipmap.nav_tab_loading, shadowOf(icon.getDrawable()).getCreatedFromResId());
        Stub.await(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.nav_home_icon_checked);
    }

    @Test
    public void dashboardShowsItsSections() {
        HomeActivity home = home(false);
        // Each of the four dashboard lists must be filled from the stub server; the message badge
        // becomes visible once its data arrives.
        int[] lists = {R.id.home_hot_course, R.id.home_qcbank_list, R.id.home_textbook_list, R.id.home_pano_list};
        for (int id : lists) {
            RecyclerView list = home.findViewById(id);
            Stub.await(() -> list.getAdapter().getItemCount() > 0);
        }
        Stub.await(() -> home.findViewById(R.id.messagebadge).getVisibility() == View.VISIBLE);
        assertFalse(((TextView) home.findViewById(R.id.user_district)).getText().toString().isEmpty());
        assertFalse(((TextView) home.findViewById(R.id.news_home_show)).getText().toString().isEmpty());
        assertEquals("正在直播", ((TextView) home.findViewById(R.id.home_live_notice_text)).getText().toString());

        home.findViewById(R.id.home_live_notice).performClick();
        // The live notice starts its screen asynchronously, so the test peeks without consuming
        // until an intent exists, then takes it: MoocDetailsActivity for mooc 3.
        Stub.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent live = shadowOf(home).getNextStartedActivity();
        assertTrue(live.getComponent().getClassName().endsWith("MoocDetailsActivity"));
        assertEquals(3, live.getIntExtra("moocId", 0));

        home.findViewById(R.id.news_home_open_all_btn).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getComponent().getClassName().endsWith("CmsListActivity"));
        GridView grid = home.findViewById(R.id.module_list);
        // Grid item 2 switches vp_content to page 3 instead of starting an activity.
        grid.performItemClick(null, 2, 2);
        assertEquals(3, ((ViewPager) home.findViewById(R.id.vp_content)).getCurrentItem());
    }

    @Test
    public void updateIsOfferedOnlyWhenNewer() {
        home(false);
        // With the stub's default version route, no update dialog appears.
        assertNull(update());
        // Replaces the version route with one that answers VersionCode 2, so a fresh HomeActivity
        // offers an update; the finally block registers AppUpdateRoutes again, so the changed
        // route does not carry over to other tests that share the server.
        Stub.SERVER.route("GET", "app/v2/app/version", req -> new Gson().fromJson(
                "{VersionCode:2,VersionName:'2.0',Description:'新',DownloadUrl:'x'}", Object.class));
        try {
            home(false);
            Stub.await(() -> update() != null);
        } finally {
            new AppUpdateRoutes().register(Stub.SERVER);
        }
    }

    /**
     * Scans the shown dialogs for one whose alertTitle starts with 发现新版本; dialogs without that
     * view give a null title and are skipped.
     */
    private static Dialog update() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView title = d.findViewById(R.id.alertTitle);
            if (d.isShowing() && title != null && title.getText().toString().startsWith("发现新版本")) return d;
        }
        return null;
    }
}
