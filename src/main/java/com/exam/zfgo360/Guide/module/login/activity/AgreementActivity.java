package com.exam.zfgo360.Guide.module.login.activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.constant.Constant;

/**
 * The user agreement page of the app host, shown in a WebView (opened from the registration
 * screen). Its views are bound by AgreementActivity_ViewBinding.
 */
public class AgreementActivity extends BaseActivity {
    Toolbar toolbar;
    WebView wvContent;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.login_agreement_act;
    }

    @Override
    public void initView() {
        initializeToolbar();
        wvContent.setWebViewClient(new WebViewClient());
        wvContent.loadUrl(Constant.server("https://app.example/") + "pages/service_terms.html");
    }
}
