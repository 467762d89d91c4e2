package com.exam.zfgo360.Guide.module.usercenter;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.module.login.TestAccounts;
import com.exam.zfgo360.Guide.module.usercenter.activity.EditUserNameActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.EditUserSexActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UsercenterUserInfoSettingActivity;
import com.exam.zfgo360.Guide.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.exam.zfgo360.Guide.module.login.TestAccounts.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserInfoSettingTest {
    private ActivityController<UsercenterUserInfoSettingActivity> info;
    private String name;

    @Before
    public void setUp() {
        name = TestAccounts.signInFresh("ui");
        info = Robolectric.buildActivity(UsercenterUserInfoSettingActivity.class).setup();
    }

    private Intent tap(int id) {
        click(info.get().findViewById(id));
        return shadowOf(info.get()).getNextStartedActivity();
    }

    @Test
    public void editsNameGenderAndBirthday() {
        assertEquals(name, ((TextView) info.get().findViewById(R.id.login_name)).getText().toString());
        EditUserNameActivity editName = Robolectric.buildActivity(EditUserNameActivity.class, tap(R.id.real_name_rl)).setup().get();
        ((EditText) editName.findViewById(R.id.real_name)).setText("王五");
        click(editName.findViewById(R.id.submit));
        Stub.await(editName::isFinishing);
        EditUserSexActivity editSex = Robolectric.buildActivity(EditUserSexActivity.class, tap(R.id.gender_rl)).setup().get();
        click(editSex.findViewById(R.id.sex_woman));
        Stub.await(editSex::isFinishing);
        info.pause().resume();
        assertEquals("王五", ((TextView) info.get().findViewById(R.id.real_name)).getText().toString());
        assertEquals("女", ((TextView) info.get().findViewById(R.id.gender)).getText().toString());

        click(info.get().findViewById(R.id.birthday_rl));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2001, 1, 3);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        TextView birthday = info.get().findViewById(R.id.birthday);
        Stub.await(() -> "2001/2/3".equals(birthday.getText().toString()));
        assertEquals("2001/2/3", SPUtils.getUser(info.get()).getBirthDay());
    }

    @Test
    public void uploadsPickedAvatar() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent pick = tap(R.id.avatar_rl);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Stub.await(() -> SPUtils.getUser(info.get()).geAvatarUrl().startsWith("upload/avatar/"));
        assertTrue(Stub.SERVER.log.get("avatar " + SPUtils.getUser(info.get()).getId()).contains("bytes"));
    }
}
