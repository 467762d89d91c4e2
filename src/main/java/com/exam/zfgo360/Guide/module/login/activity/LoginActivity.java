/*
 * Login screen: it validates the username, password and privacy checkbox, then passes a parameter
 * map to LoginPresenter. The presenter answers through loginSuccess or loginFail. On success the
 * user and token are saved with SPUtils and the home screen replaces this one. Other clicks open
 * the register, forgot-password or privacy-policy screens, or toggle whether the password is
 * visible.
 */
package com.exam.zfgo360.Guide.module.login.activity;

import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.base.WebViewActivity;
import com.exam.zfgo360.Guide.module.home.HomeActivity;
import com.exam.zfgo360.Guide.module.login.bean.LoginResult;
import com.exam.zfgo360.Guide.module.login.presenter.LoginPresenter;
import com.exam.zfgo360.Guide.module.login.view.ILoginView;
import com.exam.zfgo360.Guide.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView {

    @BindView(R.id.content_layout)
    CoordinatorLayout contentLayout;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.ivSeePwd)
    ImageView ivSeePwd;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.login_privacy_check)
    CheckBox loginPrivacyCheck;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.forget_password)
    TextView forgetPassword;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.login_act;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.register, R.id.forget_password, R.id.login_btn, R.id.login_privacy_label, R.id.ivSeePwd})
    public void onViewClicked(View view) {
        // One Intent serves every navigation branch; each branch gives it its own target class
        // before starting it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.register:
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.forget_password:
                intent.setClass(this, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.login_btn: //登陆事件
                String username = etUsername.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // Both fields are trimmed first, so an entry of only spaces counts as empty.
                if(TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    showToast("请完整输入用户名和密码");
                    return;
                }
                // For example, "abc12" (5 characters) is rejected here, while "abc123" passes this
                // check.
                if(password.length() < 6) {
                    showToast("密码不能小于6位");
                    return;
                }
                // The privacy checkbox is checked last, so its message appears only once both
                // fields are valid.
                if(!loginPrivacyCheck.isChecked()) {
                    showToast("请先阅读隐私策略并勾选下方同意按钮");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("loginName", username);
                map.put("password", password);
                // client and areaCode are always sent with these fixed values; udid comes from
                // SPUtils and falls back to "" when nothing has been stored under that key.
                map.put("client", "Android");
                map.put("areaCode", "1222");
                map.put("udid", (String) SPUtils.get(this, "udid", ""));
                mPresenter.login(this, map);
                break;
            case R.id.login_privacy_label:
                intent.setClass(this, WebViewActivity.class);
                // The page is passed as a relative path under the "url" extra, together with a
                // title, and WebViewActivity reads both.
                intent.putExtra("url", "/pages/privacy.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            case R.id.ivSeePwd: //设置是否显示password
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
                etPassword.setSelection(etPassword.getText().toString().trim().length()); //设置光标的位置使输入有后退功能
                break;
        }
    }

    /*
    接口请求成功-登陆
     */
    @Override
    public void loginSuccess(LoginResult data) {
        // User and token are saved before HomeActivity starts, so they are already stored when the
        // next screen opens.
        SPUtils.putUser(this, data.getUser());
        SPUtils.put(this, "token",data.getToken());
        Intent intent = new Intent();
        intent.setClass(this, HomeActivity.class);
        intent.putExtra("showAdvert", true);
        startActivity(intent);
        // finish removes the login screen, so going back from the home screen does not return
        // here.
        finish();
    }

    /*
    接口请求失败-登陆
    */
    @Override
    public void loginFail(String errorMsg) {
        showToast(errorMsg);
    }
}
