/*
 * Drives the login, register and forgot-password screens under Robolectric against the shared stub
 * server, using the static helpers of TestAccounts for typing, clicking, waiting and fresh
 * accounts. Each test builds its own screen, fills fields, clicks, and then checks the latest
 * toast, the next started intent, the saved user and token, or the stub's log. The helpers `login`
 * and `code` block until the asynchronous server answer has arrived, so assertions that follow
 * them see settled state. Accounts that are changed get a fresh phone from `newPhone`, so the seed
 * user "test"/"123456" stays valid for the other tests.
 */
package com.exam.zfgo360.Guide.module.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.base.WebViewActivity;
import com.exam.zfgo360.Guide.module.home.HomeActivity;
import com.exam.zfgo360.Guide.module.login.activity.*;
import com.exam.zfgo360.Guide.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.exam.zfgo360.Guide.module.login.TestAccounts.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, reset a forgotten password, and the form rules of these screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final Object SERVER = Stub.SERVER;
    /**
     * Class name compared with the component of the intent that a successful login or registration
     * starts.
     */
    private static final String HOME = HomeActivity.class.getName();

    @Test
    public void formChecksToastInOrder() {
        LoginActivity activity = open(LoginActivity.class);
        // Each row of input fails one check further along than the row before, and the toast at
        // the same index is expected.
        String[] toasts = {"请完整输入用户名和密码", "密码不能小于6位", "请先阅读隐私策略并勾选下方同意按钮"};
        // The second password is seven characters long as typed but five once its spaces are
        // trimmed, so the length toast expects the check to use the trimmed value. The third pair
        // passes both field checks and is stopped only by the privacy box, which stays unticked
        // because only the `login` helper ticks it.
        String[][] input = {{"", "123456"}, {"test", " 12345 "}, {"test", "123456"}};
        for (int i = 0; i < toasts.length; i++) {
            type(activity, R.id.et_username, input[i][0]);
            type(activity, R.id.et_password, input[i][1]);
            click(activity.findViewById(R.id.login_btn));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // None of the three rejected attempts may start another screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loginStoresUserAndTokenOrShowsServerMessage() {
        LoginActivity activity = open(LoginActivity.class);
        // A rejected login never finishes the screen, so `login` returns null once the server's
        // toast arrives.
        assertNull(login(activity, "test", "wrong-password"));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        Intent next = login(activity, "test", "123456");
        assertEquals(HOME, next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("showAdvert", false));
        // A successful login saves the seed user, whose id is 1, in preferences.
        assertEquals(1, SPUtils.getUser(activity).getId());
        // The saved token must be a key of the stub's token map that belongs to user 1. The token
        // is read with an empty-string default.
        assertEquals(Integer.valueOf(1), Stub.SERVER.tokens.get((String) SPUtils.get(activity, "token", "")));
    }

    @Test
    public void passwordToggleAndLinks() {
        LoginActivity activity = open(LoginActivity.class);
        ImageView see = activity.findViewById(R.id.ivSeePwd);
        click(see);
        assertEquals(R.drawable.ic_hide, shadowOf(see.getDrawable()).getCreatedFromResId());
        // A second click toggles the eye back, so the password field is left as it started.
        click(see);
        click(activity.findViewById(R.id.login_privacy_label));
        // `getNextStartedActivity` removes the intent from the queue, so the `next` calls below
        // each see only the screen their own click started.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("/pages/privacy.html", privacy.getStringExtra("url"));
        click(activity.findViewById(R.id.register));
        assertEquals(RegisterActivity.class.getName(), next(activity));
        click(activity.findViewById(R.id.forget_password));
        assertEquals(ForgetPasswordActivity.class.getName(), next(activity));
    }

    @Test
    public void registerWithPhoneCodeThenLogIn() {
        RegisterActivity activity = open(RegisterActivity.class);
        // A new phone per run keeps the registration from clashing with accounts made by earlier
        // runs.
        String phone = newPhone();
        type(activity, R.id.et_phone, phone);
        // Clears any old code for this phone, presses send, and waits until the stub logs the code
        // it issued.
        String code = code(activity, R.id.sendCode_btn, phone);
        type(activity, R.id.et_username, "reg" + phone);
        type(activity, R.id.et_password, "pass1234");
        type(activity, R.id.et_again_pwd, "pass1234");
        type(activity, R.id.et_security_code, code);
        click(activity.findViewById(R.id.register_btn));
        // The register screen finishes once the server accepts the account; logging in before that
        // could race the registration.
        Stub.await(activity::isFinishing);
        assertEquals(HOME, login(open(LoginActivity.class), "reg" + phone, "pass1234").getComponent().getClassName());

        // The agreement link still starts a screen after the register screen has finished. That
        // intent is used to build the agreement page, whose WebView must have loaded the
        // service-terms page.
        click(activity.findViewById(R.id.agreement));
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl().endsWith("pages/service_terms.html"));
    }

    @Test
    public void resetCodeCountdownAndChecks() {
        ForgetPasswordActivity activity = open(ForgetPasswordActivity.class);
        Button send = activity.findViewById(R.id.sendCode_btn);
        // The checks run in order: an empty phone, then a 7-digit phone with a bad format, then an
        // empty password at reset, then a password with no matching confirmation.
        click(send);
        assertEquals("请完整输入注册手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_phone, "1380000");
        click(send);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_phone, "13800000001");
        click(activity.findViewById(R.id.reset_btn));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_password, "newpass1");
        // The code "1" only fills the field. With the confirmation still empty, the mismatch toast
        // is expected instead of a code or server error.
        type(activity, R.id.et_security_code, "1");
        click(activity.findViewById(R.id.reset_btn));
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        code(activity, R.id.sendCode_btn, "13800000001");
        // The countdown starts only after the server answers, so the test waits for the button to
        // be disabled.
        Stub.await(() -> !send.isEnabled());
        assertTrue(send.getText().toString().matches("\\d+秒"));
        // Advances the main looper by 61 seconds of fake time so that the countdown runs out and
        // the button comes back enabled with the resend label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        assertEquals("重新发送", send.getText().toString());
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() {
        String phone = newPhone();
        // Registers through HTTP rather than the register screen; `post` fails the test unless the
        // stub answers with code 0.
        register("fp" + phone, phone, "oldpass1");
        ForgetPasswordActivity activity = open(ForgetPasswordActivity.class);
        type(activity, R.id.et_phone, phone);
        type(activity, R.id.et_security_code, code(activity, R.id.sendCode_btn, phone));
        type(activity, R.id.et_password, "newpass1");
        type(activity, R.id.et_again_pwd, "newpass1");
        click(activity.findViewById(R.id.reset_btn));
        // The reset answer comes back asynchronously, so the test waits for the success dialog
        // before reading it.
        Stub.await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("密码重置成功", shadowOf(dialog).getTitle().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
        LoginActivity login = open(LoginActivity.class);
        // The first, failed attempt leaves the same login screen usable, so the new password is
        // tried on it right after.
        assertNull(login(login, "fp" + phone, "oldpass1"));
        assertEquals(HOME, login(login, "fp" + phone, "newpass1").getComponent().getClassName());
    }
}
