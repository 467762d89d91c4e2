/*
 * Opens the security centre from one row and logs out from a button. Logout sends the stored udid
 * and token to UsercenterService.loginOut without waiting for the result. It then removes the
 * token from preferences, starts LoginActivity in a fresh task and finishes this screen.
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
import com.exam.zfgo360.Guide.module.login.activity.LoginActivity;
import com.exam.zfgo360.Guide.module.usercenter.http.UsercenterService;
import com.exam.zfgo360.Guide.utils.SPUtils;

/**
 * 设置: opens the security centre and logs out (the server is told, the stored token is removed
 * and the login screen replaces the task).
 */
public class UsercenterSettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.usercenter_setting_act;
    }

    @Override
    public void initView() {
        initializeToolbar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("设置");
        findViewById(R.id.security_rl).setOnClickListener(this);
        findViewById(R.id.logout_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.security_rl:
                startActivity(new Intent(this, UsercenterSecurityActivity.class));
                break;
            case R.id.logout_btn:
                // Both values fall back to an empty string when nothing is stored, and the logout
                // request is still sent with them.
                String udid = (String) SPUtils.get(this, "udid", "");
                String token = (String) SPUtils.get(this, "token", "");
                // As after an account deletion, the answer is not waited for.
                CommonHttpService.getInstance().create(UsercenterService.class).loginOut(udid, token)
                        .enqueue(new HttpCallBack<String>(this, false) {
                            @Override
                            public void onSuccess(String data) {}

                            @Override
                            public void onFailMessage(String msg, int code) {}
                        });
                // Only the token entry is removed here; udid is read above but left in place. The
                // token was already captured for the request, so removing it does not affect what
                // is sent.
                SPUtils.remove(this, "token");
                Intent loginIntent = new Intent(this, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back from the
                // login screen cannot return to signed-in screens.
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loginIntent);
                finish();
                break;
        }
    }
}
