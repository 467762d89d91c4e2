package com.exam.zfgo360.Guide.module.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.base.WebViewActivity;
import com.exam.zfgo360.Guide.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The launch from SplashActivity: privacy consent, its pages, the guide and the countdown. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Object server = Stub.SERVER;

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void firstLaunchAsksConsentUntilAgreed() {
        SplashActivity splash = launch();
        assertFalse(((String) SPUtils.get(splash, "udid", "")).isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        Set<String> pages = new HashSet<>();
        for (ClickableSpan span : ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)) {
            span.onClick(content);
            Intent page = shadowOf(splash).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            pages.add(page.getStringExtra("url") + " " + page.getStringExtra("title"));
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList("/pages/privacy.html 隐私政策", "/pages/service_terms.html 用户协议")), pages);

        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        splash = launch();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_agree).performClick();
        assertEquals(GuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(false, SPUtils.get(splash, "true", true));
    }

    @Test
    public void pageOpensOnTheServerWithTheHeaders() throws Exception {
        String token = Stub.signIn(1);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, new Intent()
                .putExtra("url", "/pages/privacy.html").putExtra("title", "隐私政策")).setup().get();
        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.web_content));
        assertEquals(Stub.SERVER.url() + "pages/privacy.html", web.getLastLoadedUrl());
        assertEquals("Basic " + token, web.getLastAdditionalHttpHeaders().get("Authorization"));
        assertEquals(SPUtils.get(activity, "udid", ""), web.getLastAdditionalHttpHeaders().get("udid"));
        HttpURLConnection page = (HttpURLConnection) new URL(web.getLastLoadedUrl()).openConnection();
        assertTrue(new Scanner(page.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("隐私政策"));
    }

    @Test
    public void guideLastPageStartsHome() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        View next = guide.findViewById(R.id.bt_next);
        assertEquals(View.GONE, next.getVisibility());
        ((ViewPager) guide.findViewById(R.id.in_viewpager)).setCurrentItem(2);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        assertEquals(true, SPUtils.get(guide, "start", false));
        Intent home = shadowOf(guide).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("showAdvert", false));
    }

    @Test
    public void laterLaunchCountsDownToHomeOnce() {
        SPUtils.put(org.robolectric.RuntimeEnvironment.getApplication(), "true", false);
        SPUtils.put(org.robolectric.RuntimeEnvironment.getApplication(), "start", true);
        SplashActivity splash = launch();
        assertTrue(((TextView) splash.findViewById(R.id.splash_tv_jump)).getText().toString().matches("跳过 \\ds"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertTrue(home.getBooleanExtra("showAdvert", false));
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        splash = launch();
        splash.findViewById(R.id.splash_tv_jump).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
