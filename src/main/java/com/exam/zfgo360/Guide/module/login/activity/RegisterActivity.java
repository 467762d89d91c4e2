/*
 * Registration screen. initView looks up the views, and one onClick handles the send-code,
 * register and agreement buttons. Sending a code first checks the phone locally, then asks the
 * presenter. The presenter answers through the IRegisterView callbacks, where sendCodeSuccess
 * starts a 60-second countdown on the send button. Register checks the fields in a fixed order,
 * shows the first failure as a toast and otherwise passes a form map to the presenter;
 * registerSuccess closes the screen.
 */
package com.exam.zfgo360.Guide.module.login.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.module.login.presenter.RegisterPresenter;
import com.exam.zfgo360.Guide.module.login.view.IRegisterView;
import com.exam.zfgo360.Guide.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Registration screen. It requests a code for a phone number, then sends the user name, phone,
 * code and password to the presenter; on success it goes back to the login screen.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements IRegisterView, View.OnClickListener {

    EditText etUsername;
    EditText etPhone;
    EditText etSecurityCode;
    EditText etPassword;
    EditText etAgainPassword;
    Button sendCodeBtn;
    /**
     * Kept so that a second code request can cancel the running countdown and onDestroy can stop
     * it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.login_register_act;
    }

    @Override
    public void initView() {
        initializeToolbar();
        etUsername = findViewById(R.id.et_username);
        etPhone = findViewById(R.id.et_phone);
        etSecurityCode = findViewById(R.id.et_security_code);
        etPassword = findViewById(R.id.et_password);
        etAgainPassword = findViewById(R.id.et_again_pwd);
        sendCodeBtn = findViewById(R.id.sendCode_btn);
        sendCodeBtn.setOnClickListener(this);
        findViewById(R.id.register_btn).setOnClickListener(this);
        findViewById(R.id.agreement).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sendCode_btn:
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                // Only a lower length bound applies: fewer than 11 characters is refused, e.g. a
                // 10-digit entry, while a longer entry is passed on.
                if (phone.length() < 11) {
                    showToast("手机号格式不正确");
                    return;
                }
                mPresenter.sendCode(this, phone);
                break;
            case R.id.register_btn:
                Register();
                break;
            case R.id.agreement:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
        }
    }

    /*
    注册
     */
    public void Register() {
        String username = etUsername.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String securityCode = etSecurityCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String againPassword = etAgainPassword.getText().toString().trim();
        // Checks stop at the first failure, in this order: user name, phone, empty password,
        // password under 6 characters, code, then the two passwords matching.
        if (TextUtils.isEmpty(username)) {
            showToast("用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
            return;
        }
        // Length is counted after trim, so "  12345 " counts as 5 and is refused.
        if (password.length() < 6) {
            showToast("密码不能小于6位数");
            return;
        }
        if (TextUtils.isEmpty(securityCode)) {
            showToast("验证码不能为空");
            return;
        }
        // Both values were trimmed before this comparison, so surrounding spaces do not cause a
        // mismatch.
        if (!password.equals(againPassword)) {
            showToast("两次输入密码不一致");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("loginName", username);
        map.put("phone", phone);
        map.put("password", password);
        map.put("code", securityCode);
        map.put("client", "Android");
        // udid is read from SPUtils, with an empty string as the default when none is saved.
        map.put("udid", (String) SPUtils.get(this, "udid", ""));
        mPresenter.register(this, map);
    }

    @Override
    public void sendCodeSuccess() {
        showToast("验证码已发送请注意查收");
        // Cancels any earlier countdown so two timers never update the button at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs 60000 ms in total with a tick every 1000 ms. onTick gets the remaining
        // milliseconds, e.g. 45000 shows as 45 followed by the seconds unit. The button stays
        // disabled until onFinish enables it again with the resend label.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                sendCodeBtn.setEnabled(false);
                sendCodeBtn.setText(l / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                sendCodeBtn.setEnabled(true);
                sendCodeBtn.setText("重新发送");
            }
        }.start();
    }

    @Override
    public void sendCodeFail(String msg) {
        showToast(msg);
    }

    @Override
    public void registerSuccess() {
        showToast("注册成功，请登录");
        finish();
    }

    @Override
    public void registerFail(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so that no later tick touches the button of a finished
        // screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
