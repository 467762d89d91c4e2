/*
 * Web page screen with no presenter: initView sets up the toolbar, puts the "title" extra in
 * toolbarTitle and loads the "linkUrl" extra.
 */
package com.exam.zfgo360.Guide.module.carouselimage;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.base.BasePresenter;

/**
 * Shows a carousel item's link ("linkUrl") in a WebView under its title ("title").
 */
public class HrefLinkActivity extends BaseActivity<BasePresenter> {

    TextView toolbarTitle;
    WebView webView;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.href_link_act;
    }

    @Override
    public void initView() {
        initializeToolbar();
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        // JavaScript and DOM storage are turned on for pages that depend on them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links inside the page open here too.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("linkUrl"));
    }
}
