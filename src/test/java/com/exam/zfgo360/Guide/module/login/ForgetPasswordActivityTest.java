package com.exam.zfgo360.Guide.module.login;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.module.home.HomeActivity;
import com.exam.zfgo360.Guide.module.login.activity.ForgetPasswordActivity;
import com.exam.zfgo360.Guide.module.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.exam.zfgo360.Guide.module.login.TestAccounts.type;
import static com.exam.zfgo360.Guide.module.login.TestAccounts.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    private static final Object SERVER = Stub.SERVER;


    @Test
    public void codeChecksAndCountdown() {
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        Button send = activity.findViewById(R.id.sendCode_btn);
        click(send);
        assertEquals("请完整输入注册手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_phone, "1380000");
        click(send);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_phone, "13800000001");
        click(send);
        Stub.await(() -> !send.isEnabled());
        assertEquals("验证码已发送请注意查收", ShadowToast.getTextOfLatestToast());
        assertTrue(send.getText().toString().matches("5\\d秒"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        assertEquals("重新发送", send.getText().toString());
    }

    @Test
    public void resetChecksThenNewPasswordLogsIn() {
        String phone = TestAccounts.newPhone();
        TestAccounts.register("fp" + phone, phone, "oldpass1");
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(activity, R.id.et_phone, phone);
        click(activity.findViewById(R.id.reset_btn));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_password, "newpass1");
        type(activity, R.id.et_security_code, "1");
        click(activity.findViewById(R.id.reset_btn));
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.sendCode_btn));
        Stub.await(() -> Stub.SERVER.log.containsKey("code " + phone) && !activity.findViewById(R.id.sendCode_btn).isEnabled());
        type(activity, R.id.et_security_code, Stub.SERVER.log.get("code " + phone));
        type(activity, R.id.et_again_pwd, "newpass1");
        click(activity.findViewById(R.id.reset_btn));
        Stub.await(() -> ShadowDialog.getLatestDialog() != null);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("密码重置成功", shadowOf(dialog).getTitle().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(TestAccounts.login(login, "fp" + phone, "oldpass1"));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(),
                TestAccounts.login(login, "fp" + phone, "newpass1").getComponent().getClassName());
    }
}
