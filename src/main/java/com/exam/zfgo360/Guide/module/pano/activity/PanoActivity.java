/*
 * Shows one course panorama page in a full-screen WebView. onCreate reads panoId, courseId and
 * name from the launching Intent, titles the toolbar, registers a receiver for system-dialog
 * closes, configures the WebView and loads the page with headers read from SPUtils. The loading
 * panel stays visible until the page finishes, and then the WebView is shown. The home,
 * recent-apps and lock reasons, the toolbar up arrow and onPause all lead to CloseWebView, which
 * tears the WebView down once and then finishes the activity.
 */
package com.exam.zfgo360.Guide.module.pano.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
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

public class PanoActivity extends AppCompatActivity {
    private WebView webView;
    private LinearLayout panoLayout;
    private LinearLayout panoLoading;

    private int panoId;
    private int courseId;
    private String name;
    /**
     * Relative path appended to the value of Constant.server in onCreate; the query string carries
     * the pano id, the course id and format=html5.
     */
    private String showUrl = "Pano/Course/ShowPano";

    /**
     * Reacts to ACTION_CLOSE_SYSTEM_DIALOGS by comparing its "reason" extra with the strings
     * below; a match on homekey, recentapps or lock closes the page, and any other or missing
     * reason is ignored.
     */
    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";
        String SYSTEM_HOME_KEY_LONG = "recentapps";

        String RECENTAPPS = "recentapps";
        String LOCK = "lock";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter registered in onCreate admits only this action, so this check keeps other
            // intents out of the reason handling.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    //表示按了home键,程序到了后台
                    CloseWebView();
                } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                    CloseWebView();
                } else if (TextUtils.equals(reason, RECENTAPPS)) {
                    CloseWebView();
                } else if (TextUtils.equals(reason, LOCK)){
                    CloseWebView();
                }
            }
        }
    };

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pano_show);

        Intent intent = getIntent();

        // Missing extras give 0 for both ids and null for name, which then becomes the toolbar
        // title.
        panoId = intent.getIntExtra("panoId", 0);
        courseId = intent.getIntExtra("courseId", 0);
        name = intent.getStringExtra("name");

        initializeToolbar();

        // Paired with unregisterReceiver in onDestroy; unregistering a receiver that was never
        // registered throws IllegalArgumentException, so both calls must stay matched.
        registerReceiver(mHomeKeyEventReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        panoLayout = (LinearLayout) findViewById(R.id.pano_view);
        panoLoading = (LinearLayout) findViewById(R.id.pano_loading);

        webView=(WebView) findViewById(R.id.web_content);
        //参数
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        webView.setLayoutParams(linearParams);
        //加载链接
        String url = Constant.server("https://app.example/") + showUrl + "?id=" + panoId + "&courseId=" + courseId + "&format=html5";
        WebSettings settings = webView.getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        //设置让webview自适应屏幕
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);

        // When the first page finishes loading, this hides the loading panel and reveals the
        // WebView, which stays hidden until then.
        WebViewClient webViewClient=new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                panoLoading.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        };

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());

        //设置默认编码
        settings.setDefaultTextEncodingName("utf-8");

        webView.requestFocus();
        // Must run after webView is assigned above, because WebViewHeader loads through that
        // field.
        WebViewHeader(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow acts, but every item is reported as handled by returning true.
        if (item.getItemId() == android.R.id.home) {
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

    @Override
    protected void onPause() {
        super.onPause();

        // Leaving the screen for any reason destroys the WebView and finishes the activity, so
        // coming back needs a fresh launch.
        CloseWebView();
    }

    /**
     * 关闭webview
     */
    protected void CloseWebView(){
        // The null check lets the receiver, onPause and the up arrow all call this, while only the
        // first call tears down. The WebView is paused, its cache is cleared including disk files,
        // and it is detached from panoLayout before destroy; the field is then nulled.
        if (webView != null) {
            webView.onPause();//暂停WebView
            webView.clearCache(true);
            webView.removeAllViews();
            panoLayout.removeView(webView);
            webView.destroy();//不再使用Webview释放资源
            webView = null;
        }
        // Runs on every call, even when the WebView was already released.
        finish();
    }

    protected void initializeToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(name);
        TextView toolbarTitle = (TextView)findViewById(R.id.toolbar_title);
        toolbarTitle.setText(name);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void WebViewHeader(String url) {
        // Headers go with the initial load only; each value is cast to String and falls back to
        // the default given to SPUtils.get when the key is absent.
        Map<String, String> header = new HashMap<String, String>();
        header.put("Authorization", "Basic " + (String) SPUtils.get(this, "token", ""));
        header.put("udid", (String) SPUtils.get(this, "udid", ""));
        webView.loadUrl(url, header);
    }
}
