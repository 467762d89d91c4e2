/*
 * Walks the app from the launcher intent, which must name SplashActivity. The first-launch test
 * declines and then accepts the privacy dialog and moves the guide to its page 2. It then passes
 * through the HomeActivity gate to a login and ends on home with the advert. With start set and a
 * user stored, later launches count down to home once, can be skipped, and start nothing when the
 * splash is left. A separate test checks that WebViewActivity loads its page from the stub server
 * with the token and udid headers.
 */
package com.exam.zfgo360.Guide.module.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.base.WebViewActivity;
import com.exam.zfgo360.Guide.module.login.activity.LoginActivity;
import com.exam.zfgo360.Guide.module.usercenter.bean.User;
import com.exam.zfgo360.Guide.utils.SPUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** From the launcher: the first launch (privacy, guide, login, home), its pages, and a later launch's countdown. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Touching Stub.SERVER starts the stub server before any activity opens.
     */
    private final Object server = Stub.SERVER;

    /** The launcher's start: the manifest's launch intent. */
    private static SplashActivity launch() {
        // Resolving the package's launch intent from the manifest means that a change of launcher
        // activity fails the assert on the next line.
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, start).setup().get();
    }

    /** Opens the screen that the given one started, with its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Consumes the next started intent, so a screen started twice leaves the second intent for
        // a later call.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static boolean advertShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, so any dialog shown after the advert makes this
        // false.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.advert_img) != null;
    }

    @Test
    public void firstLaunchRunsPrivacyGuideLoginToHome() {
        SplashActivity splash = launch();
        // The splash stores a non-empty udid on its first launch.
        assertFalse(((String) SPUtils.get(splash, "udid", "")).isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back on the privacy dialog must not dismiss it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        Set<String> pages = new HashSet<>();
        // Each clickable span in the dialog text opens WebViewActivity; collecting "url title"
        // pairs into a set checks both pages regardless of span order.
        for (ClickableSpan span : ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)) {
            span.onClick(content);
            Intent page = shadowOf(splash).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            pages.add(page.getStringExtra("url") + " " + page.getStringExtra("title"));
        }
        assertEquals(new HashSet<>(Arrays.asList("/pages/privacy.html 隐私政策", "/pages/service_terms.html 用户协议")), pages);
        // Declining finishes the splash without starting any screen.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Because the first launch was declined, a relaunch shows the dialog again; agreeing
        // starts GuideActivity.
        splash = launch();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_agree).performClick();
        GuideActivity guide = next(splash, GuideActivity.class);
        View start = guide.findViewById(R.id.bt_next);
        // bt_next stays GONE until the pager is on page 2; clicking it stores start as true.
        assertEquals(View.GONE, start.getVisibility());
        ((ViewPager) guide.findViewById(R.id.in_viewpager)).setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertEquals(true, SPUtils.get(guide, "start", false));

        // With no login stored, HomeActivity finishes at once and starts LoginActivity.
        HomeActivity gate = next(guide, HomeActivity.class);
        assertTrue(gate.isFinishing());
        LoginActivity login = next(gate, LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_username)).setText("test");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        ((CheckBox) login.findViewById(R.id.login_privacy_check)).setChecked(true);
        // Runs any work queued by the text and checkbox changes before the login click.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.login_btn).performClick();
        // A successful login finishes LoginActivity and starts HomeActivity, which stays open and
        // shows the advert.
        Stub.await(login::isFinishing);
        HomeActivity home = next(login, HomeActivity.class);
        assertFalse(home.isFinishing());
        Stub.await(StartTest::advertShown);
    }

    @Test
    public void pageOpensOnTheServerWithTheHeaders() throws Exception {
        // The token from signIn must reach the page as "Basic <token>" in the Authorization
        // header, and the stored udid as the udid header.
        String token = Stub.signIn(1);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, new Intent()
                .putExtra("url", "/pages/privacy.html").putExtra("title", "隐私政策")).setup().get();
        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.web_content));
        // The relative url extra is resolved against the stub server's base URL; the connection
        // below fetches that URL to check the stub serves a page containing the title.
        assertEquals(Stub.SERVER.url() + "pages/privacy.html", web.getLastLoadedUrl());
        assertEquals("Basic " + token, web.getLastAdditionalHttpHeaders().get("Authorization"));
        assertEquals(SPUtils.get(activity, "udid", ""), web.getLastAdditionalHttpHeaders().get("udid"));
        HttpURLConnection page = (HttpURLConnection) new URL(web.getLastLoadedUrl()).openConnection();
        assertTrue(new Scanner(page.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("隐私政策"));
    }

    @Test
    public void laterLaunchCountsDownToHomeOnce() {
        Stub.signIn(1);
        SPUtils.putUser(RuntimeEnvironment.getApplication(), new Gson().fromJson("{Id:1}", User.class));
        // With a user signed in, key "true" stored as false and "start" as true, the splash shows
        // its countdown and no privacy dialog.
        SPUtils.put(RuntimeEnvironment.getApplication(), "true", false);
        SPUtils.put(RuntimeEnvironment.getApplication(), "start", true);
        SplashActivity splash = launch();
        TextView jump = splash.findViewById(R.id.splash_tv_jump);
        // The skip label reads 1 or 2 seconds left.
        assertTrue(jump.getText().toString().matches("跳过 [12]s"));
        // Nothing has started after 1.9 s; after another 0.2 s (2.1 s in all) the splash has
        // started HomeActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        HomeActivity home = next(splash, HomeActivity.class);
        assertFalse(home.isFinishing());
        Stub.await(StartTest::advertShown);

        splash = launch();
        // Skipping and then letting the countdown time pass starts exactly one screen: the second
        // read of the next started intent is null.
        splash.findViewById(R.id.splash_tv_jump).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A splash that is backed out of and destroyed before its countdown ends starts nothing,
        // even after 2.1 s.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }
}
