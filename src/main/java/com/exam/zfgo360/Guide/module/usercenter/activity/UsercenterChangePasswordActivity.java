/*
 * Runs the change-password screen, in which the user changes their password after confirming a
 * code sent to the phone stored in their saved profile. initView shows the stored phone with its
 * middle digits masked. onViewClicked either asks the presenter to send a code or checks the form
 * and passes a map of fields to the presenter. The presenter reports back through sendCodeSuccess,
 * sendCodeFail, changeSuccess or changeFail. On success the saved token is removed, and a dialog
 * counts down for ten seconds before opening LoginActivity as a fresh task. The dialog also offers
 * a button to go to login at once.
 */
package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.module.login.activity.LoginActivity;
import com.exam.zfgo360.Guide.module.usercenter.bean.User;
import com.exam.zfgo360.Guide.module.usercenter.presenter.ChangePasswordPresenter;
import com.exam.zfgo360.Guide.module.usercenter.view.IChangePasswordView;
import com.exam.zfgo360.Guide.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class UsercenterChangePasswordActivity extends BaseActivity<ChangePasswordPresenter> implements IChangePasswordView {
    /**
     * Timer for the post-success redirect. It is set only once, in changeSuccess, and its non-null
     * value blocks a second countdown from starting.
     */
    private CountDownTimer mCountDownTimer;
    TextView toolbarTitle;
    EditText oldPassword;
    EditText password;
    EditText againPassword;
    EditText verifyCode;
    TextView phone;
    Button btnSendCode;
    Button submit;
    /**
     * Countdown text view inside the success dialog. CreateDialog fills it in and the redirect
     * timer rewrites it every tick.
     */
    private TextView mTextView;
    /**
     * Success dialog. It stays null until CreateDialog runs, and onFinish checks it before
     * navigating.
     */
    private AlertDialog mAlertDialog = null;


    @Override
    protected ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter(this);
    }

    @Override
    public void initView() {
        initializeToolbar();
        toolbarTitle.setText("密码修改");
        User user = SPUtils.getUser(this);
        // Numbers of seven characters or fewer are treated as unbound. The same rule is repeated
        // in onViewClicked, so the masked display and the send-code check stay consistent.
        if (!TextUtils.isEmpty(user.getPhone()) && user.getPhone().length() > 6) {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < user.getPhone().length(); i++) {
                char c = user.getPhone().charAt(i);
                // Masks character positions 3 to 6. For example, 13812345678 is shown as
                // 138****5678, and a 7-character number keeps only its first three characters
                // visible.
                if (i >= 3 && i <= 6) {
                    s.append('*');
                } else {
                    s.append(c);
                }
            }
            phone.setText(s.toString());
        } else {
            phone.setTextColor(getResources().getColor(R.color.red));
            phone.setText("请先绑定手机");
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.usercenter_change_password_act;
    }

    @OnClick({R.id.btnSendCode, R.id.submit})
    public void onViewClicked(View view) {
        User user = SPUtils.getUser(this);
        // Falls back to an empty string when no usable phone is stored, so both click branches can
        // reject the request with a single isEmpty test.
        String phoneString = !TextUtils.isEmpty(user.getPhone()) && user.getPhone().length() > 6 ? user.getPhone().trim() : "";
        String oldPasswords = oldPassword.getText().toString().trim();
        String passwords = password.getText().toString().trim();
        String againPasswords = againPassword.getText().toString().trim();
        String verify_code = verifyCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btnSendCode:
                if (TextUtils.isEmpty(phoneString)) {

                    showToast("请先绑定手机");
                } else {
                    mPresenter.sendCode(this, phoneString);
                }

                break;
            case R.id.submit:
                // Checks stop at the first failure and show one toast for it. In order, they
                // require an old password, a new password of at least 6 trimmed characters that
                // matches the repeat field, a bound phone and a code.
                if (TextUtils.isEmpty(oldPasswords)) {
                    showToast("密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(passwords)) {
                    showToast("新密码不能为空");
                    return;
                }
                if (passwords.length() < 6) {
                    showToast("密码不能小于6位数");
                    return;
                }
                if (!passwords.equals(againPasswords)) {
                    showToast("两次输入密码不一致");
                    return;
                }
                if (TextUtils.isEmpty(phoneString)) {
                    showToast("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(verify_code)) {
                    showToast("验证码不能为空");
                    return;
                }
                if (!passwords.equals(againPasswords)) {
                    showToast("两次输入密码不一致");
                    return;
                }

                // The phone number is not included in the request. It is only required so that a
                // code could have been sent to it.
                Map<String, String> map = new HashMap<>();
                map.put("oldPassword", oldPasswords);
                map.put("newPassword", passwords);
                map.put("code", verify_code);
                mPresenter.changePassword(this, map);

                break;
            default:
        }

    }

    @Override
    public void sendCodeSuccess() {
        showToast("验证码已发送请注意查收");
        //开始倒计时器

        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {

                btnSendCode.setEnabled(false);
                btnSendCode.setText(l / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                btnSendCode.setEnabled(true);
                btnSendCode.setText("重新发送");
            }
        }.start();
    }

    @Override
    public void sendCodeFail(String msg) {
        showToast(msg);
    }


    @Override
    public void changeSuccess(String msg) {
        // Removes the saved login token before the dialog appears, so the session is already gone
        // whether the user waits or taps the button.
        SPUtils.remove(this,"token");
        CreateDialog();
        //倒计时
        if (mCountDownTimer!=null){
            return;
        }
        // Ten ticks of one second each. For example, when millisUntilFinished is 7000 the text
        // reads 7s followed by the redirect notice.
        mCountDownTimer = new CountDownTimer(10000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                mTextView.setText("" + millisUntilFinished / 1000 + "s" + "后跳转至登陆界面");

            }

            @Override
            public void onFinish() {

                // The dialog is created before this timer starts, so this check normally passes
                // and the login screen opens once the time runs out.
                if (mAlertDialog != null) {

                    mAlertDialog.dismiss();
                    Intent loginIntent = new Intent(UsercenterChangePasswordActivity.this, LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back
                    // from login cannot return to this screen or any earlier one.
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(loginIntent);
                }

            }
        }.start();

    }

    @Override
    public void changeFail(String msg) {

        showToast(msg);
    }

    /**
     * Builds and shows the success dialog with the countdown layout, and does nothing if the
     * dialog already exists. It must run before the timer starts, because the timer's ticks write
     * to mTextView.
     */
    public void CreateDialog() {
        if (mAlertDialog != null) {

            return;
        }


        View dialogView = LayoutInflater.from(UsercenterChangePasswordActivity.this).inflate(R.layout.usercenter_dialog_timertask, null);
        if (dialogView != null) {

            mTextView = dialogView.findViewById(R.id.dialog_text);

        }

        AlertDialog.Builder Dialog = new AlertDialog.Builder(UsercenterChangePasswordActivity.this);
        mTextView = (TextView) dialogView.findViewById(R.id.dialog_text);
        Dialog.setTitle("密码重置成功");
        Dialog.setView(dialogView);
        Dialog.setPositiveButton("马上去登陆", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancels the pending countdown so that onFinish does not launch the login screen
                // a second time after the user has already gone there.
                mCountDownTimer.cancel();
                Intent loginIntent = new Intent(UsercenterChangePasswordActivity.this, LoginActivity.class);
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loginIntent);
            }
        });
        mAlertDialog = Dialog.create();
        mAlertDialog.show();

    }
}
