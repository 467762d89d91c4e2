/*
 * Shows an app information string fetched from UsercenterService.getAppinfo into app_info. Two
 * rows open the company introduction and the privacy screen. The activity is itself the click
 * listener for both rows, and onClick tells them apart by view id.
 */
package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.usercenter.http.UsercenterService;

/**
 * 关于我们: the app information from the server, with links to the company introduction and the
 * privacy screen.
 */
public class UsercenterAboutActivity extends BaseActivity implements View.OnClickListener {
    TextView appInfo;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.usercenter_about_act;
    }

    @Override
    public void initView() {
        initializeToolbar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("关于我们");
        appInfo = findViewById(R.id.app_info);
        findViewById(R.id.company_intro_rl).setOnClickListener(this);
        findViewById(R.id.privacy_rl).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The request is asynchronous. On success the returned string replaces the app_info text.
        // On failure app_info keeps its layout text and the message is shown as a toast.
        CommonHttpService.getInstance().create(UsercenterService.class).getAppinfo()
                .enqueue(new HttpCallBack<String>(this, true) {
                    @Override
                    public void onSuccess(String data) {
                        appInfo.setText(data);
                    }

                    @Override
                    public void onFailMessage(String msg, int code) {
                        showToast(msg);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only the two rows registered in initView reach here; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.company_intro_rl:
                startActivity(new Intent(this, UsercenterCompanyIntroActivity.class));
                break;
            case R.id.privacy_rl:
                startActivity(new Intent(this, UsercenterPrivacyActivity.class));
                break;
        }
    }
}
