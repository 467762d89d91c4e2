/*
 * Binds a phone number to the account: the user enters a phone, password and verification code,
 * and PhoneBindingPresenter does the work. Clicks on the eye icon, the send-code button and the
 * submit button all reach onViewClicked through the binding class. The presenter reports back
 * through sendCodeSuccess, sendCodeFail, changeSuccess or changeFail. On success the cached User
 * gets the new phone and the screen closes.
 */
package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.module.usercenter.bean.User;
import com.exam.zfgo360.Guide.module.usercenter.presenter.PhoneBindingPresenter;
import com.exam.zfgo360.Guide.module.usercenter.view.IPhoneBindingView;
import com.exam.zfgo360.Guide.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class UsercenterPhoneBindingActivity extends BaseActivity<PhoneBindingPresenter> implements IPhoneBindingView {


    TextView toolbarTitle;
    EditText password;
    ImageView ivSeePwd;
    EditText bindPhone;
    EditText verifyCode;
    Button btnSendCode;
    Button btn;

    @Override
    protected PhoneBindingPresenter createPresenter() {
        return new PhoneBindingPresenter(this);
    }

    @Override
    public void initView() {
        initializeToolbar();
        toolbarTitle.setText("手机绑定");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.usercenter_phone_binding_act;
    }

    /**
     * All three fields are read and trimmed before the switch on every click, including the
     * eye-icon toggle, which does not use them.
     */
    public void onViewClicked(View view) {

        String phone=bindPhone.getText().toString().trim();
        String pwd=password.getText().toString().trim();
        String code=verifyCode.getText().toString().trim();
        Map<String,String> map=new HashMap<>();

        switch (view.getId()) {
            case R.id.ivSeePwd:
                // Compares against the singleton: if the text is shown in plain form it is masked
                // again, and in any other state it is shown in plain form.
                if (password.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Puts the cursor at the end of the trimmed text after the transformation changes.
                password.setSelection(password.getText().toString().trim().length());
                break;
            case R.id.btnSendCode:
                if(TextUtils.isEmpty(phone)){
                    showToast("手机号不能为空");
                    return;
                }
                mPresenter.sendCode(this,phone);
                break;
            case R.id.btn:
                // The checks run in order (phone, password, code); the first empty field shows its
                // toast and returns before any request.
                if(TextUtils.isEmpty(phone)){
                    showToast("手机号不能为空");
                    return;
                }
                if(TextUtils.isEmpty(pwd)){
                    showToast("密码不能为空");
                    return;
                }
                if(TextUtils.isEmpty(code)){
                    showToast("验证码不能为空");
                    return;
                }

                // These keys form the request body passed to changePhone.
                map.put("phone",phone);
                map.put("password",pwd);
                map.put("code",code);

                mPresenter.changePhone(this,map);
                break;
        }
    }


    @Override
    public void sendCodeSuccess() {
        showToast("验证码已发送请注意查收");

        // Counts down 60000 ms in 1000 ms steps with the button disabled; for example, 59999 ms
        // left shows 59 seconds. onFinish enables the button again and changes its label.
        CountDownTimer timer = new CountDownTimer(1 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnSendCode.setEnabled(false);
                btnSendCode.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                btnSendCode.setEnabled(true);
                btnSendCode.setText("重新发送");
            }
        };
        timer.start();
    }

    @Override
    public void sendCodeFail(String msg) {
        showToast(msg);
    }

    @Override
    public void changeSuccess(String phone) {
        showToast("绑定成功");

        // The number is read back from the input field and saved into the User cached by SPUtils,
        // which UsercenterSecurityActivity reads in initData.
        String phone_=bindPhone.getText().toString().trim();
        User user= SPUtils.getUser(this);
        user.setPhone(phone_);

        SPUtils.putUser(this,user);

        // Closing returns control to UsercenterSecurityActivity, which started this screen with
        // request code 1 and refreshes the masked phone when it comes back.
        finish();
    }

    @Override
    public void changeFail(String msg) {
        showToast(msg);
    }
}
