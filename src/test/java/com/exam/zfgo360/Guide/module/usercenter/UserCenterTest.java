/*
 * Tests the user-centre tab, the profile editors, settings and the security centre. Each test
 * reads and writes the signed-in user and token kept by SPUtils, while the shared Stub.SERVER
 * answers the requests. Several tests build a screen from the Intent another screen started, so
 * that it gets that screen's extras. The tests then wait for the screen to finish, or resume the
 * first screen, before checking stored or shown values.
 */
package com.exam.zfgo360.Guide.module.usercenter;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.base.event.UsercenterEvent;
import com.exam.zfgo360.Guide.module.home.HomeActivity;
import com.exam.zfgo360.Guide.module.login.activity.LoginActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.*;
import com.exam.zfgo360.Guide.module.usercenter.bean.User;
import com.exam.zfgo360.Guide.module.usercenter.fragment.UserCenterFragment;
import com.exam.zfgo360.Guide.utils.SPUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.exam.zfgo360.Guide.module.login.TestAccounts.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The user-centre tab, the profile editors, settings and the security centre. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    private static String token() {
        // Gives "" when no token is stored, which is how the logout and password tests see that
        // the token was cleared.
        return (String) SPUtils.get(RuntimeEnvironment.getApplication(), "token", "");
    }

    @Test
    public void tabShowsUserGridRowsAndRefreshes() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = host.get();
        // The user is stored before the fragment is added, so the fragment shows it from the
        // start.
        SPUtils.putUser(activity, new Gson().fromJson("{\"Id\":1,\"LoginName\":\"test\"}", User.class));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserCenterFragment()).commitNow();
        assertEquals("test", text(activity, R.id.login_name));
        GridView grid = activity.findViewById(R.id.grid_view);
        assertEquals(4, grid.getAdapter().getCount());
        // Grid position 1 is expected to open my pano.
        grid.performItemClick(null, 1, 1);
        assertEquals(UserCenterMyPanoActivity.class.getName(), next(activity));
        int[] rows = {R.id.userinfo_rl, R.id.order_rl, R.id.message_rl, R.id.security_rl};
        Class<?>[] screens = {UsercenterUserInfoSettingActivity.class, UserCenterMyOrderActivity.class,
                UsercenterMessageActivity.class, UsercenterSettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(activity.findViewById(rows[i]));
            assertEquals(screens[i].getName(), next(activity));
        }
        // A stop and start round trip: the event below must still reach the fragment afterwards.
        host.pause().stop().start().resume();   // registers again on the way back
        SPUtils.putUser(activity, new Gson().fromJson("{\"Id\":1,\"LoginName\":\"renamed\"}", User.class));
        // The event is expected to make the fragment reread the stored user, so the new name
        // shows.
        EventBus.getDefault().post(new UsercenterEvent(true));
        assertEquals("renamed", text(activity, R.id.login_name));
        host.destroy();
    }

    @Test
    public void userInfoEditsNameGenderBirthdayAndAvatar() throws Exception {
        String name = signInFresh("ui");
        ActivityController<UsercenterUserInfoSettingActivity> info = Robolectric.buildActivity(UsercenterUserInfoSettingActivity.class).setup();
        Activity a = info.get();
        assertEquals(name, text(a, R.id.login_name));
        click(a.findViewById(R.id.real_name_rl));
        EditUserNameActivity editName = Robolectric.buildActivity(EditUserNameActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        type(editName, R.id.real_name, "王五");
        click(editName.findViewById(R.id.submit));
        Stub.await(editName::isFinishing);
        click(a.findViewById(R.id.gender_rl));
        EditUserSexActivity editSex = Robolectric.buildActivity(EditUserSexActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        click(editSex.findViewById(R.id.sex_woman));
        Stub.await(editSex::isFinishing);
        // A pause and resume is what refreshes the info screen from the values the two editors
        // saved.
        info.pause().resume();
        assertEquals("王五", text(a, R.id.real_name));
        assertEquals("女", text(a, R.id.gender));

        click(a.findViewById(R.id.birthday_rl));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so (2001, 1, 3) is 3 February and must show as "2001/2/3".
        picker.updateDate(2001, 1, 3);
        click(picker.getButton(BUTTON_POSITIVE));
        Stub.await(() -> "2001/2/3".equals(text(a, R.id.birthday)));
        assertEquals("2001/2/3", SPUtils.getUser(a).getBirthDay());

        // The permission is granted first so that tapping the avatar row starts the image pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a.findViewById(R.id.avatar_rl));
        Intent pick = shadowOf(a).getNextStartedActivity();
        File png = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8 × 8 PNG is written to a temp file, so that a real image comes back as the
            // picked file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Waits for the upload: the stored user's avatar URL must then start with the server's
        // upload path.
        Stub.await(() -> SPUtils.getUser(a).geAvatarUrl().startsWith("upload/avatar/"));
    }

    @Test
    public void settingsOpenSecurityCentreAndLogOut() {
        signInFresh("st");
        // The token is kept before logging out, so the server's token map can be checked for it
        // after.
        String token = token();
        UsercenterSettingActivity settings = open(UsercenterSettingActivity.class);
        click(settings.findViewById(R.id.security_rl));
        UsercenterSecurityActivity security = Robolectric.buildActivity(UsercenterSecurityActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // The bound phone shows as 137, four asterisks and four digits.
        assertTrue(text(security, R.id.bindPhone).matches("137\\*{4}\\d{4}"));
        int[] rows = {R.id.phone_binding, R.id.change_password, R.id.destroy_account};
        Class<?>[] screens = {UsercenterPhoneBindingActivity.class, UsercenterChangePasswordActivity.class, UsercenterDestroyUserActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(security.findViewById(rows[i]));
            assertEquals(screens[i].getName(), next(security));
        }
        click(settings.findViewById(R.id.logout_btn));
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is started with FLAG_ACTIVITY_CLEAR_TASK.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The local token is cleared at once, but the server drops it later, hence the await
        // below.
        assertEquals("", token());
        Stub.await(() -> !Stub.SERVER.tokens.containsKey(token));
    }

    @Test
    public void bindPhoneThenChangePassword() {
        signInFresh("pw");
        UsercenterPhoneBindingActivity bind = open(UsercenterPhoneBindingActivity.class);
        String phone = newPhone();
        type(bind, R.id.bindPhone, phone);
        type(bind, R.id.password, "secret1");
        type(bind, R.id.verifyCode, code(bind, R.id.btnSendCode, phone));
        click(bind.findViewById(R.id.btn));
        Stub.await(bind::isFinishing);
        assertEquals(phone, SPUtils.getUser(bind).getPhone());

        UsercenterChangePasswordActivity change = open(UsercenterChangePasswordActivity.class);
        // Masks digits 4 to 7 of an 11-digit phone: with 3 + 4 + 4 digits, substring(7) gives the
        // last four.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(change, R.id.phone));
        type(change, R.id.oldPassword, "secret1");
        type(change, R.id.password, "secret2");
        type(change, R.id.again_password, "secret2");
        type(change, R.id.verifyCode, code(change, R.id.btnSendCode, phone));
        click(change.findViewById(R.id.submit));
        Stub.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The token is already cleared while the success dialog is showing, before its button is
        // pressed.
        assertEquals("", token());
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), next(change));
    }

    @Test
    public void destroyAccountWithPhoneCode() {
        signInFresh("du");
        User user = SPUtils.getUser(RuntimeEnvironment.getApplication());
        // Built without create(), so none of its lifecycle runs; only the static field is filled
        // before the destroy screen opens.
        HomeActivity.instance = Robolectric.buildActivity(HomeActivity.class).get();
        UsercenterDestroyUserActivity destroy = open(UsercenterDestroyUserActivity.class);
        Stub.await(() -> user.getPhone().equals(text(destroy, R.id.phone)));
        // This test expects only the phone-code path: the email code view is gone.
        assertEquals(View.GONE, destroy.findViewById(R.id.emailCode).getVisibility());
        click(destroy.findViewById(R.id.submit));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(destroy, R.id.verifyCode, code(destroy, R.id.btnSendPhoneCode, user.getPhone()));
        click(destroy.findViewById(R.id.submit));
        // This screen's dialog is the support-library AlertDialog, unlike the framework one in the
        // password test. Casting to the other class would throw.
        click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(BUTTON_POSITIVE));
        Stub.await(destroy::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next(destroy));
        // The server logs the destroyed login name with the user id as its value.
        assertEquals(String.valueOf(user.getId()), Stub.SERVER.log.get("destroyed " + user.getLoginName()));
    }
}
