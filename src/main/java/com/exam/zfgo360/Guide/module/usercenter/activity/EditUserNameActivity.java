/*
 * Lets the user change their stored real name by sending the entered text to the server. The
 * locally cached user is updated only after the server reports success; then a UsercenterEvent is
 * posted on the default EventBus and the screen closes. initView reads the cached user during
 * onCreate, and the success callback writes it back, so both share the model field. The binding
 * class routes submit-button clicks to onViewClicked.
 */
package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.event.UsercenterEvent;
import com.exam.zfgo360.Guide.module.usercenter.bean.User;
import com.exam.zfgo360.Guide.module.usercenter.http.UsercenterService;
import com.exam.zfgo360.Guide.utils.SPUtils;
import com.exam.zfgo360.Guide.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

public class EditUserNameActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.real_name)
    EditText realName;
    @BindView(R.id.cl_contnet)
    CoordinatorLayout clContnet;

    /**
     * Cached user read from SPUtils in initView, then changed and written back only after the
     * server accepts the new name.
     */
    private User model=null;
    private UsercenterService mUsercenterService;

    /**
     * The service is created at construction, before onCreate, so it is ready by the time any
     * click can arrive.
     */
    public EditUserNameActivity() {
        mUsercenterService = CommonHttpService.getInstance().create(UsercenterService.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usercenter_edit_user_name_act);
        // Binding must come after setContentView, because it looks up views in the inflated
        // layout, and before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        toolbarTitle.setText("修改姓名");
        toolbar.setTitle("");
        // 将Toolbar显示到界面
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        model= SPUtils.getUser(this);
    }
    public void onViewClicked() {
        final String Name =realName.getText().toString();
        // Empty input stops here with a toast and sends no request; whitespace-only text is not
        // empty, so it is sent.
        if (TextUtils.isEmpty(Name)){
            UIUtils.showToast("请输入真实姓名");
            return;
        }
        mUsercenterService.changeRealName(Name).enqueue(new HttpCallBack<String>(this, false) {
            @Override
            public void onSuccess(String s) {

                UIUtils.showToast("修改成功");
                // The local copy changes only on success, so a failed request leaves the cached
                // user as it was.
                model.setRealName(Name);
                SPUtils.putUser(EditUserNameActivity.this,model);
                EventBus.getDefault().post(new UsercenterEvent(true));
                EditUserNameActivity.this.finish();
            }

            @Override
            public void onFailMessage(String msg, int code) {
                UIUtils.showToast(msg);
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
