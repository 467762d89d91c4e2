package com.exam.zfgo360.Guide.module.usercenter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.module.home.HomeActivity;
import com.exam.zfgo360.Guide.module.login.activity.LoginActivity;
import com.exam.zfgo360.Guide.module.login.TestAccounts;
import com.exam.zfgo360.Guide.module.usercenter.activity.UsercenterChangePasswordActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UsercenterDestroyUserActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UsercenterPhoneBindingActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UsercenterSecurityActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UsercenterSettingActivity;
import com.exam.zfgo360.Guide.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.exam.zfgo360.Guide.module.login.TestAccounts.type;
import static com.exam.zfgo360.Guide.module.login.TestAccounts.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    private static <T extends android.app.Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }


    private static String token() {
        return (String) SPUtils.get(org.robolectric.RuntimeEnvironment.getApplication(), "token", "");
    }

    /** Presses the code button and returns the code the server sent to the address. */
    private static String code(android.app.Activity a, int button, String address) {
        Stub.SERVER.log.remove("code " + address);
        click(a.findViewById(button));
        Stub.await(() -> Stub.SERVER.log.containsKey("code " + address));
        return Stub.SERVER.log.get("code " + address);
    }

    @Test
    public void settingsOpenSecurityCentreAndLogOut() {
        TestAccounts.signInFresh("st");
        String token = token();
        UsercenterSettingActivity settings = open(UsercenterSettingActivity.class);
        click(settings.findViewById(R.id.security_rl));
        UsercenterSecurityActivity security = Robolectric.buildActivity(UsercenterSecurityActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) security.findViewById(R.id.bindPhone)).getText().toString().matches("137\\*{4}\\d{4}"));
        int[] rows = {R.id.phone_binding, R.id.change_password, R.id.destroy_account};
        Class<?>[] screens = {UsercenterPhoneBindingActivity.class, UsercenterChangePasswordActivity.class, UsercenterDestroyUserActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(security.findViewById(rows[i]));
            assertEquals(screens[i].getName(), shadowOf(security).getNextStartedActivity().getComponent().getClassName());
        }

        click(settings.findViewById(R.id.logout_btn));
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", token());
        Stub.await(() -> !Stub.SERVER.tokens.containsKey(token));
    }

    @Test
    public void bindPhoneThenChangePassword() {
        TestAccounts.signInFresh("pw");
        UsercenterPhoneBindingActivity bind = open(UsercenterPhoneBindingActivity.class);
        String phone = TestAccounts.newPhone();
        type(bind, R.id.bindPhone, phone);
        type(bind, R.id.password, "secret1");
        type(bind, R.id.verifyCode, code(bind, R.id.btnSendCode, phone));
        click(bind.findViewById(R.id.btn));
        Stub.await(bind::isFinishing);
        assertEquals(phone, SPUtils.getUser(bind).getPhone());

        UsercenterChangePasswordActivity change = open(UsercenterChangePasswordActivity.class);
        assertEquals(phone, ((TextView) change.findViewById(R.id.phone)).getText().toString());
        type(change, R.id.oldPassword, "secret1");
        type(change, R.id.password, "secret2");
        type(change, R.id.again_password, "secret2");
        type(change, R.id.verifyCode, code(change, R.id.btnSendCode, phone));
        click(change.findViewById(R.id.submit));
        Stub.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", token());
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void destroyAccountWithPhoneCode() {
        String name = TestAccounts.signInFresh("du");
        String phone = SPUtils.getUser(org.robolectric.RuntimeEnvironment.getApplication()).getPhone();
        HomeActivity.instance = Robolectric.buildActivity(HomeActivity.class).get();
        UsercenterDestroyUserActivity destroy = open(UsercenterDestroyUserActivity.class);
        Stub.await(() -> phone.equals(((TextView) destroy.findViewById(R.id.phone)).getText().toString()));
        assertEquals(View.GONE, destroy.findViewById(R.id.emailCode).getVisibility());
        click(destroy.findViewById(R.id.submit));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(destroy, R.id.verifyCode, code(destroy, R.id.btnSendPhoneCode, phone));
        click(destroy.findViewById(R.id.submit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(((android.support.v7.app.AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE));
        Stub.await(destroy::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(destroy).getNextStartedActivity().getComponent().getClassName());
        assertEquals(String.valueOf(SPUtils.getUser(destroy).getId()), Stub.SERVER.log.get("destroyed " + name));
        assertFalse(Stub.SERVER.tokens.containsValue(SPUtils.getUser(destroy).getId()));
    }
}
