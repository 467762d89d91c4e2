/*
 * Resets a password by phone: the user asks for a verification code, then submits phone, code and
 * the new password entered twice. Clicks are validated here and the network work goes to
 * ForgetPasswordPresenter, which reports back through sendCodeSuccess/sendCodeFail and
 * resetPasswordSuccess/resetasswordFail. On a successful send, a 60-second timer locks the send
 * button. On a successful reset, a dialog opens with a 10-second countdown and then closes the
 * screen. The two timers, the dialog and its text view are shared state, and onDestroy cancels
 * both timers.
 */
package com.exam.zfgo360.Guide.module.login.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.module.login.presenter.ForgetPasswordPresenter;
import com.exam.zfgo360.Guide.module.login.view.IForgetPasswordView;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter> implements IForgetPasswordView {

    @BindView(R.id.content_layout)
    CoordinatorLayout contentLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_security_code)
    EditText etSecurityCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_again_pwd)
    EditText etAgainPassword;
    @BindView(R.id.ivSeePwd)
    ImageView ivSeePwd;
    @BindView(R.id.sendCode_btn)
    Button sendCodeBtn;
    @BindView(R.id.reset_btn)
    Button resetBtn;

    /**
     * Stays null until the first successful reset; once set, it makes CreateDialog return early,
     * so at most one dialog is ever built.
     */
    private AlertDialog mAlertDialog = null;
    /**
     * Set by CreateDialog and written by CountDown's onTick, so CreateDialog has to run before
     * CountDown, which is the order resetPasswordSuccess uses.
     */
    private TextView mTextView; //倒计时
    private CountDownTimer mCountDownTimer;
    /**
     * Kept in a field so that a repeated send can cancel the running countdown and onDestroy can
     * stop it.
     */
    private CountDownTimer mSendCodeTimer;

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.login_forget_password_act;
    }

    @Override
    public void initView() {
        initializeToolbar();
    }

    @OnClick({R.id.sendCode_btn, R.id.reset_btn, R.id.ivSeePwd})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.sendCode_btn:
                String phone = etPhone.getText().toString().trim();
                if(TextUtils.isEmpty(phone)) {
                    showToast("请完整输入注册手机号");
                    return;
                }
                // Only the length is checked here: a 10-character entry is rejected, while any
                // entry of 11 or more characters goes on to the presenter.
                if(phone.length() < 11) {
                    showToast("手机号格式不正确");
                    return;
                }
                mPresenter.sendCode(this, phone);
                break;
            case R.id.reset_btn:
                Register();
                break;
            case R.id.ivSeePwd: //设置是否显示password
                // The identity check against the shared singleton sends every other transformation
                // method, including the one the field starts with, to the else branch, so the
                // first tap reveals the text.
                if (etPassword.getTransformationMethod() == HideReturnsTransformationMethod
                        .getInstance()) { //当前为明文显示，切换为密文
                    etPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    ivSeePwd.setImageResource(R.drawable.ic_see);
                } else { //否则切换为明文显示
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    ivSeePwd.setImageResource(R.drawable.ic_hide);
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the trimmed text, and typing or deleting continues from there.
                etPassword.setSelection(etPassword.getText().toString().trim().length()); //设置光标的位置使输入有后退功能
                break;
        }
    }

    /*
    重设密码
     */
    public void Register() {
        // The checks run in a fixed order and stop at the first failure. For example, a
        // five-character password with an empty code shows only the length message.
        String phone = etPhone.getText().toString().trim();
        String securityCode = etSecurityCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String againPassword = etAgainPassword.getText().toString().trim();
        if(TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return;
        }
        if(TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
            return;
        }
        if(password.length() < 6) {
            showToast("密码不能小于6位数");
            return;
        }
        if(TextUtils.isEmpty(securityCode)) {
            showToast("验证码不能为空");
            return;
        }
        // Both values are trimmed before they are compared, so "abc123 " and "abc123" count as
        // equal.
        if(!password.equals(againPassword)) {
            showToast("两次输入密码不一致");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("contactInfo", phone);
        map.put("password", password);
        map.put("code", securityCode);
        mPresenter.resetPassword(this, map);
    }

    /*
    接口请求成功-发送验证码
     */
    @Override
    public void sendCodeSuccess() {
        showToast("验证码已发送请注意查收");
        // Cancelling the previous timer keeps two timers from writing the button text and enabled
        // state at the same time.
        if (mSendCodeTimer != null) {
            mSendCodeTimer.cancel();
        }
        // 60 seconds with one tick per second. Integer division shows, for example, 59400 ms as
        // "59秒", and the button stays disabled until onFinish enables it again.
        mSendCodeTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                sendCodeBtn.setEnabled(false);
                sendCodeBtn.setText(l/1000 + "秒");
            }

            @Override
            public void onFinish() {
                sendCodeBtn.setEnabled(true);
                sendCodeBtn.setText("重新发送");
            }
        };
        mSendCodeTimer.start();
    }

    /*
    接口请求失败-发送验证码
     */
    @Override
    public void sendCodeFail(String errorMsg) {
        showToast(errorMsg);
    }

    /*
    接口请求成功-重置密码
     */
    @Override
    public void resetPasswordSuccess() {
        // The dialog is built first because it assigns mTextView, which the countdown writes on
        // every tick.
        CreateDialog();
        CountDown();
    }

    /*
    接口请求失败-重置密码
    */
    @Override
    public void resetasswordFail(String errorMsg) {
        showToast(errorMsg);
    }

    /*
    生成弹窗效果
     */
    public void CreateDialog(){
        if (mAlertDialog != null){ //判断alertDialog是否为空
            return;
        }

        View linearLayout = LayoutInflater.from(this).inflate(R.layout.login_forget_password_dialog, null); //获取自定义的布局文件
        if (linearLayout != null){
            mTextView = (TextView) linearLayout.findViewById(R.id.dialog_text);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this); //新建alertdialog
        mTextView = (TextView) linearLayout.findViewById(R.id.dialog_text);
        builder.setTitle("密码重置成功"); //设置alertdialog的标题
        builder.setView(linearLayout);  //设置alertdialog的内容
        // Closing the screen with the button does not stop the countdown; onDestroy cancels it.
        builder.setPositiveButton("马上去登陆", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        mAlertDialog = builder.create();  //创建alertdialog对象
        mAlertDialog.show();  //显示alertdialog
    }

    //倒计时
    private void CountDown(){
        // Guards against a second countdown, so a repeated success callback neither restarts the
        // timer nor resets the displayed seconds.
        if (mCountDownTimer != null){
            return;
        }
        // 10 seconds with one-second ticks. For example, 9500 ms left shows "9s后跳转至登陆界面".
        mCountDownTimer = new CountDownTimer(10000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTextView.setText(millisUntilFinished/1000 + "s后跳转至登陆界面");
            }

            @Override
            public void onFinish() {
                // The dialog is always set when the timer was started from resetPasswordSuccess,
                // so in that case the screen closes when the countdown ends.
                if (mAlertDialog != null){
                    mAlertDialog.dismiss();
                    finish();
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops later ticks from writing to the button and text view of a
        // destroyed activity.
        if (mSendCodeTimer != null) {
            mSendCodeTimer.cancel();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
