/*
 * Shows the signed-in user stored in preferences and lets them change it. onResume redraws the
 * avatar, names, gender and birthday from SPUtils.getUser each time the screen shows. The name and
 * gender rows open separate editor screens. The birthday row hands the birthday TextView to
 * UserInfoSettingPresenter.saveBirthDay. The avatar row first checks the storage permission, then
 * picks an image whose decoded bitmap goes to saveHead. The presenter answers through
 * saveHeadSuccess, saveHeadFail and saveBirthDaySuccess. The success paths write the change back
 * to the stored user so a later onResume shows it.
 */
package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.base.event.UsercenterEvent;
import com.exam.zfgo360.Guide.module.usercenter.bean.User;
import com.exam.zfgo360.Guide.module.usercenter.presenter.UserInfoSettingPresenter;
import com.exam.zfgo360.Guide.module.usercenter.view.IUserInfoSettingView;
import com.exam.zfgo360.Guide.utils.PermissionUtils;
import com.exam.zfgo360.Guide.utils.SPUtils;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 个人信息: shows the stored user, opens the name and gender editors, changes the birthday with a
 * date picker and uploads a picked picture as the avatar through UserInfoSettingPresenter.
 */
public class UsercenterUserInfoSettingActivity extends BaseActivity<UserInfoSettingPresenter>
        implements IUserInfoSettingView, View.OnClickListener {
    /**
     * Used as the request code for both the permission request and the image pick;
     * onActivityResult ignores any other code.
     */
    private static final int PICK_AVATAR = 1;

    ImageView avatar;
    TextView loginName;
    TextView realName;
    TextView gender;
    TextView birthDay;

    @Override
    protected UserInfoSettingPresenter createPresenter() {
        return new UserInfoSettingPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.usercenter_user_info_setting_act;
    }

    @Override
    public void initView() {
        initializeToolbar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("个人信息");
        avatar = findViewById(R.id.avatar_img);
        loginName = findViewById(R.id.login_name);
        realName = findViewById(R.id.real_name);
        gender = findViewById(R.id.gender);
        birthDay = findViewById(R.id.birthday);
        findViewById(R.id.avatar_rl).setOnClickListener(this);
        findViewById(R.id.real_name_rl).setOnClickListener(this);
        findViewById(R.id.gender_rl).setOnClickListener(this);
        findViewById(R.id.birthday_rl).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The editors change the stored user, so it is read again whenever this screen shows.
        User user = SPUtils.getUser(this);
        // The stored avatar path is appended to a fixed base address. The default avatar is shown
        // while loading and again if the load fails.
        Picasso.with(this)
                .load("https://app.example/" + user.geAvatarUrl())
                .placeholder(R.drawable.default_member_avatar)
                .error(R.drawable.default_member_avatar)
                .into(avatar);
        // Text views show the stored values as they are, with no formatting.
        loginName.setText(user.getLoginName());
        realName.setText(user.getRealName());
        gender.setText(user.getGender());
        // The presenter seeds the picker from this text as yyyy/MM/dd; without a birthday the
        // picker starts at today.
        birthDay.setText(TextUtils.isEmpty(user.getBirthDay())
                ? new SimpleDateFormat("yyyy/M/d").format(new Date()) : user.getBirthDay());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avatar_rl:
                // The presenter writes the picture to external storage before the upload.
                PermissionUtils.checkAndRequestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        PICK_AVATAR, new PermissionUtils.PermissionRequestSuccessCallBack() {
                            @Override
                            public void onHasPermission() {
                                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                                pick.setType("image/*");
                                startActivityForResult(pick, PICK_AVATAR);
                            }
                        });
                break;
            case R.id.real_name_rl:
                startActivity(new Intent(this, EditUserNameActivity.class));
                break;
            case R.id.gender_rl:
                startActivity(new Intent(this, EditUserSexActivity.class));
                break;
            case R.id.birthday_rl:
                // The presenter gets the TextView itself, so it reads the date text currently
                // shown. The new value comes back through saveBirthDaySuccess.
                mPresenter.saveBirthDay(this, birthDay);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code, or a result without a URI returns without doing
        // anything.
        if (requestCode != PICK_AVATAR || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // try-with-resources closes the stream once this block ends, whether decoding succeeds,
        // fails or throws.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // decodeStream returns null for data that is not a decodable image; that case shows
            // the same toast as a read error.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                showToast("图片读取失败");
                return;
            }
            mPresenter.saveHead(this, bitmap);
        } catch (Exception e) {
            showToast("图片读取失败");
        }
    }

    /**
     * data is the new avatar path on the server; it is stored with the user and the user centre
     * reloads.
     */
    @Override
    public void saveHeadSuccess(String data) {
        showToast("修改成功");
        // The stored user is read, changed and written back, so only its avatar path changes.
        User user = SPUtils.getUser(this);
        user.setAvatarUrl(data);
        SPUtils.putUser(this, user);
        Picasso.with(this)
                .load("https://app.example/" + data)
                .placeholder(R.drawable.default_member_avatar)
                .error(R.drawable.default_member_avatar)
                .into(avatar);
        // Posted after the stored user is saved, so a subscriber that reads it sees the new avatar
        // path.
        EventBus.getDefault().post(new UsercenterEvent(true));
    }

    @Override
    public void saveHeadFail(String msg) {
        // The presenter's message is shown as given; the avatar and stored user stay unchanged.
        showToast(msg);
    }

    @Override
    public void saveBirthDaySuccess(String time) {
        showToast("修改成功");
        // The returned text is shown and stored unchanged, so the next onResume shows the same
        // string.
        birthDay.setText(time);
        User user = SPUtils.getUser(this);
        user.setBirthDay(time);
        SPUtils.putUser(this, user);
    }
}
