/*
 * Lets the user pick one of three gender options, shows the choice with a check image, and sends
 * it to the server. initView loads the cached user and marks its current gender. A tap on one of
 * three rows, routed through the binding class, updates the mark at once and calls ChangeSex. Only
 * when the server reports success is the cached user updated, a UsercenterEvent posted on the
 * default EventBus, and the screen closed.
 */
package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class EditUserSexActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sex_boy_img)
    ImageView sexBoyImg;
    @BindView(R.id.sex_boy)
    RelativeLayout sexBoy;
    @BindView(R.id.sex_woman_img)
    ImageView sexWomanImg;
    @BindView(R.id.sex_woman)
    RelativeLayout sexWoman;
    @BindView(R.id.sex_other_img)
    ImageView sexOtherImg;
    @BindView(R.id.sex_other)
    RelativeLayout sexOther;
    @BindView(R.id.cl_contnet)
    CoordinatorLayout clContnet;

    /**
     * Cached user from SPUtils; its gender sets the initial mark and is replaced after a
     * successful change.
     */
    private User model=null;
    private UsercenterService mUsercenterService;

    public EditUserSexActivity() {
        mUsercenterService = CommonHttpService.getInstance().create(UsercenterService.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usercenter_edit_user_sex_act);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        toolbarTitle.setText("修改性别");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        model=SPUtils.getUser(this);
        // A null gender becomes an empty string, because switching on a null String would throw;
        // the empty string falls to the default case and marks the third row.
        setSex(model.getGender()!=null?model.getGender():"");
    }

    /**
     * Clears all three marks first, so that only one row shows the select image. Any text other
     * than the two gender labels, including the third label or an empty string, marks the third
     * row.
     */
    public void setSex(String sex_txt){
        resetImageView();
        switch (sex_txt) {
            case "男":
                sexBoyImg.setImageResource(R.mipmap.select);
                break;
            case "女":
                sexWomanImg.setImageResource(R.mipmap.select);
                break;
            default:
                sexOtherImg.setImageResource(R.mipmap.select);
                break;
        }
    }
    public void resetImageView(){
        sexBoyImg.setImageDrawable(null);
        sexWomanImg.setImageDrawable(null);
        sexOtherImg.setImageDrawable(null);
    }
    /**
     * Each row sends a numeric code along with its label: 1 for the first, 2 for the second, 0 for
     * the third. The mark changes before the request returns. Unknown view ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sex_boy:
                setSex("男");
                ChangeSex(1, "男");
                break;
            case R.id.sex_woman:
                setSex("女");
                ChangeSex(2, "女");
                break;
            case R.id.sex_other:
                setSex("保密");
                ChangeSex(0, "保密");
                break;
        }
    }

    /**
     * The label, not the code, is stored in the cached user, so it must match the labels in setSex
     * for the mark to be restored on the next visit.
     */
    public void ChangeSex(int SexCode, final String sex){
        mUsercenterService.changeSex(SexCode).enqueue(new HttpCallBack<String>(this, false) {
            @Override
            public void onSuccess(String s) {
                UIUtils.showToast("修改成功");
                model.setGender(sex);
                SPUtils.putUser(EditUserSexActivity.this,model);
                EventBus.getDefault().post(new UsercenterEvent(true));
                EditUserSexActivity.this.finish();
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
