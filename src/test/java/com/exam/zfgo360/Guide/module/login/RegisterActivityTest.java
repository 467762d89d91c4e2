package com.exam.zfgo360.Guide.module.login;

import android.widget.EditText;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.module.home.HomeActivity;
import com.exam.zfgo360.Guide.module.login.activity.AgreementActivity;
import com.exam.zfgo360.Guide.module.login.activity.LoginActivity;
import com.exam.zfgo360.Guide.module.login.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.exam.zfgo360.Guide.module.login.TestAccounts.type;
import static com.exam.zfgo360.Guide.module.login.TestAccounts.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private static final Object SERVER = Stub.SERVER;


    @Test
    public void registerWithPhoneCodeThenLogIn() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String phone = TestAccounts.newPhone();
        String name = "reg" + phone;
        type(activity, R.id.et_phone, phone);
        click(activity.findViewById(R.id.sendCode_btn));
        Stub.await(() -> Stub.SERVER.log.containsKey("code " + phone) && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码已发送请注意查收", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_username, name);
        type(activity, R.id.et_password, "pass1234");
        type(activity, R.id.et_again_pwd, "pass1234");
        type(activity, R.id.et_security_code, "x");
        click(activity.findViewById(R.id.register_btn));
        Stub.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(activity, R.id.et_security_code, Stub.SERVER.log.get("code " + phone));
        click(activity.findViewById(R.id.register_btn));
        Stub.await(activity::isFinishing);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(),
                TestAccounts.login(login, name, "pass1234").getComponent().getClassName());
    }

    @Test
    public void agreementLinkShowsAgreementPage() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(activity.findViewById(R.id.agreement));
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
        android.webkit.WebView web = page.findViewById(R.id.wv_content);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("pages/agreement.html"));
    }
}
