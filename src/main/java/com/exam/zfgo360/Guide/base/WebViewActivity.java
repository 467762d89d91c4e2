/*
 * Shows one web page in a full-screen WebView under a toolbar titled from the "title" extra,
 * loading a relative path from the "url" extra, or the privacy page by default, against a server
 * base with authorization and device headers. When a page finishes loading, the WebView client
 * hides the loading layout and shows the WebView. The page is torn down, and the activity
 * finished, on every pause, on the Up button, and on a close-system-dialogs broadcast whose reason
 * is home, recent apps or lock. The broadcast receiver is registered in onCreate and unregistered
 * in onDestroy.
 */
package com.exam.zfgo360.Guide.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.constant.Constant;
import com.exam.zfgo360.Guide.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends AppCompatActivity {
    private String showUrl = "/pages/privacy.html";
    private String name;
    private WebView webView;
    /**
     * Hidden by onPageFinished once the page has loaded.
     */
    private LinearLayout LoadingLayout;
    private LinearLayout webViewLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_act);
        Intent intent = getIntent();
        // Both extras may be absent. The "url" extra replaces the field default and is appended to
        // the base host below, without its leading slash (the host ends with one).
        showUrl = intent.getStringExtra("url") != null ? intent.getStringExtra("url") : showUrl;
        name = intent.getStringExtra("title");
        // The title must be read before this call, since initializeToolbar puts name into both the
        // toolbar and the title TextView.
        initializeToolbar();

        // 监听Home键、最近任务和锁屏
        registerReceiver(mHomeKeyEventReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        webViewLayout = findViewById(R.id.webView_layout);
        LoadingLayout = findViewById(R.id.loading_layout);
        webView = findViewById(R.id.web_content);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        // Only one leading slash is removed, so "/pages/privacy.html" becomes "pages/privacy.html"
        // and "//a" becomes "/a", before it is appended to the base returned by Constant.server.
        String url = Constant.server("https://app.example/") + showUrl.replaceFirst("^/", "");
        WebSettings webSettings = webView.getSettings();

        // JavaScript and DOM storage let page scripts run and keep local data; the wide viewport
        // with overview mode fits the page to the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                LoadingLayout.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        };
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.requestFocus();
        // The extra headers go only with this first request made by loadUrl.
        WebViewHeader(url);
    }

    /**
     * The receiver fields are the values of the "reason" extra that trigger teardown; a missing or
     * unknown reason is ignored.
     */
    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";// home key
        String SYSTEM_HOME_KEY_LONG = "recentapps";// long home key
        String RECENTAPPS = "recentapps";
        String LOCK = "lock";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter registered in onCreate carries only this action.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    // home key处理点
                    CloseWebView();
                } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                    // long home key处理点
                    CloseWebView();
                } else if (TextUtils.equals(reason, RECENTAPPS)) {
                    // long home key处理点
                    CloseWebView();
                } else if (TextUtils.equals(reason, LOCK)) {
                    // lock
                    CloseWebView();
                }
            }
        }
    };

    /**
     * Returns true for every item, so no menu selection reaches the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                CloseWebView();
                finish();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mHomeKeyEventReceiver);
    }

    /**
     * Teardown order matters: the page is paused, its cache cleared including disk files, and the
     * view detached from webViewLayout before destroy, then the field is nulled. The null check
     * lets repeated calls, such as onPause after the Up button or the receiver, skip the teardown
     * and only call finish.
     */
    protected void CloseWebView() {
        if (webView != null) {
            webView.onPause();
            webView.clearCache(true);
            webView.removeAllViews();
            webViewLayout.removeView(webView);
            webView.destroy();
            webView = null;
        }
        finish();
    }

    /**
     * Every pause destroys the WebView and finishes the activity, so it never resumes with the
     * page still loaded.
     */
    @Override
    protected void onPause() {
        super.onPause();
        CloseWebView();
    }

    /**
     * Enabling the home-as-up arrow makes taps arrive in onOptionsItemSelected as
     * android.R.id.home.
     */
    protected void initializeToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(name);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(name);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    //自定义请求头
    protected void WebViewHeader(String url) {
        // The Authorization value is "Basic " followed by the stored token as is, with "" passed
        // as the fallback, and udid is read the same way; both values are cast to String.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Authorization", "Basic " + (String) SPUtils.get(this, "token", ""));
        extraHeaders.put("udid", (String) SPUtils.get(this, "udid", ""));
        webView.loadUrl(url, extraHeaders);
    }
}
