/*
 * Security center screen: it shows the bound phone number with digits masked, taken from the User
 * cached by SPUtils. It also opens the phone-binding, change-password and destroy-account screens.
 * Views are bound with ButterKnife in onCreate after the layout is set. Phone binding is started
 * with request code 1, and onActivityResult answers that code by running initData again so that a
 * new number appears.
 */
package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.module.usercenter.bean.User;
import com.exam.zfgo360.Guide.utils.SPUtils;

public class UsercenterSecurityActivity extends AppCompatActivity {

    TextView toolbarTitle;
    Toolbar toolbar;
    TextView bindPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usercenter_security_act);
        // Binding must follow setContentView, because the views it looks up must already exist.
        ButterKnife.bind(this);

        toolbarTitle.setText("安全中心");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        initData();
    }

    public void onViewClicked(View view) {
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.phone_binding:

                intent.setClass(this,UsercenterPhoneBindingActivity.class);
                // Request code 1 is the value onActivityResult checks.
                startActivityForResult(intent,1);
                break;
            case R.id.change_password:
                intent.setClass(this,UsercenterChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.destroy_account:
                intent.setClass(this,UsercenterDestroyUserActivity.class);
                startActivity(intent);
                break;
        }
    }

    public void initData() {
        User user= SPUtils.getUser(this);
        // A length above 6 ensures that indices 3 to 6 exist; for example, 12345678901 becomes
        // 123****8901. A null, empty or short phone leaves the text view as it is.
        if(!TextUtils.isEmpty(user.getPhone())&&user.getPhone().length()>6){
            // Mask the 4th to 7th digits of the phone number
            StringBuilder builder=new StringBuilder();
            for(int i=0;i<user.getPhone().length();i++){
                char c= user.getPhone().charAt(i);
                if(i>=3&&i<=6){
                    builder.append('*');
                }else {
                    builder.append(c);
                }
            }
            bindPhone.setText(builder.toString());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home finishes the screen and then still falls through to the superclass handler.
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from request 1 re-reads the cached user, whatever the resultCode.
        if (requestCode == 1) {
           initData();
        }
    }
}
