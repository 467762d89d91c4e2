/*
 * Runs the account-deletion screen. initData asks the presenter for the user, and LoadSuccess or
 * LoadFail then decides which verification row to show. OnViewClicked sends a phone or email code,
 * or confirms in a dialog before asking the presenter to delete the account with the collected
 * code. DestroySuccess logs out through the presenter, removes the saved token, opens login, and
 * finishes both HomeActivity.instance and this screen.
 */
package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.module.home.HomeActivity;
import com.exam.zfgo360.Guide.module.login.activity.LoginActivity;
import com.exam.zfgo360.Guide.module.usercenter.bean.User;
import com.exam.zfgo360.Guide.module.usercenter.presenter.UsercenterDestroyUserPresenter;
import com.exam.zfgo360.Guide.module.usercenter.view.IUsercenterDestroyUserView;
import com.exam.zfgo360.Guide.utils.SPUtils;

public class UsercenterDestroyUserActivity extends BaseActivity <UsercenterDestroyUserPresenter> implements IUsercenterDestroyUserView {
    TextView email;
    TextView phone;
    Button sendPhoneCodeBtn;
    Button sendEmailCodeBtn;
    Button submit;
    TextView toolbarTitle;
    Toolbar toolbar;
    RelativeLayout phoneCode;
    RelativeLayout emailCode;
    RelativeLayout userCode;
    EditText verifyCode;

    /**
     * Starts as an empty User so that clicks made before loading finishes have an object to read.
     * LoadSuccess replaces it.
     */
    private User user = new User();
    @Override
    protected UsercenterDestroyUserPresenter createPresenter() {
        return new UsercenterDestroyUserPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbarTitle.setText("注销账号");
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getData(this);
    }

    @Override
    public void SendCodeSuccess() {
        Toast.makeText(this,"验证码已发送请注意查收",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SendCodeFail(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void LoadSuccess(User user) {
        this.user =  user;
        user.getPhoneBind();
        // The phone takes priority over email. If both are bound, only the phone row and the code
        // input are shown. If neither is bound, all three rows are hidden.
        if (user.getPhoneBind().equals("1")){
            emailCode.setVisibility(View.GONE);
            phoneCode.setVisibility(View.VISIBLE);
            userCode.setVisibility(View.VISIBLE);
            phone.setText(user.getPhone());
        }else if (user.getEmailBind().equals("1")){
            emailCode.setVisibility(View.VISIBLE);
            phoneCode.setVisibility(View.GONE);
            userCode.setVisibility(View.VISIBLE);
            email.setText(user.getEmail());
        }else {
            emailCode.setVisibility(View.GONE);
            phoneCode.setVisibility(View.GONE);
            userCode.setVisibility(View.GONE);
        }
    }

    @Override
    public void LoadFail(String msg) {
        // After a load failure the phone row and code input are shown, but user keeps its previous
        // value.
        emailCode.setVisibility(View.GONE);
        phoneCode.setVisibility(View.VISIBLE);
        userCode.setVisibility(View.VISIBLE);
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void DestroySuccess() {
        Toast.makeText(this,"注销成功",Toast.LENGTH_SHORT).show();
        //                完成退出

        mPresenter.LoginOut(this);
        //                清除登陆信息
        SPUtils.remove(this, "token");
        startActivity(new Intent(this, LoginActivity.class));
        // Finishes the home screen through its static instance so that back cannot return into the
        // deleted account. This depends on that instance still being set.
        HomeActivity.instance.finish();
        finish();
    }

    @Override
    public void DestoryFail(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.usercenter_destroy_user;
    }


    public void OnViewClicked(View view){
        if (user == null){
            Toast.makeText(this,"用户信息获取失败，请重新登录",Toast.LENGTH_SHORT).show();
            return;
        }

        // These values come from the loaded user and are passed to the presenter together with the
        // user id.
        final int userId = user.getId();
        String phone = user.getPhone();
        String email = user.getEmail();
        switch (view.getId()){
            case R.id.btnSendEmailCode:
                mPresenter.sendEmailCode(this,email,userId);
                break;
            case R.id.btnSendPhoneCode:
                mPresenter.sendPhoneCode(this,phone,userId);
                break;
            case  R.id.submit:
                final String code = verifyCode.getText().toString().trim();
                // A code is required only when a phone or email is bound. For a user with neither,
                // the request goes ahead with an empty code.
                if(user.getPhoneBind().equals("1") || user.getEmailBind().equals("1")){
                    if (code.isEmpty()){
                        Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Final copies let the dialog's anonymous listener capture these values.
                final UsercenterDestroyUserActivity context = this;
                final String finalPhone =  phone;
                final String finalEmail = email;
                // Deletion runs only when 确定 is tapped. Cancel has no listener and only closes the
                // dialog.
                new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("注销后账号所有业务数据、资料和历史信息都将无法找回，且无法取消注销，是否需要注销账号？")
                        .setNegativeButton("取消",null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.DestroyUser(context, finalPhone,finalEmail,code,userId);
                            }
                        })
                        .show();
                break;
        }
    }
}
