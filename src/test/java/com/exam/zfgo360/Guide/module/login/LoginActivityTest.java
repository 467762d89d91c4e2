package com.exam.zfgo360.Guide.module.login;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.base.WebViewActivity;
import com.exam.zfgo360.Guide.module.home.HomeActivity;
import com.exam.zfgo360.Guide.module.login.activity.ForgetPasswordActivity;
import com.exam.zfgo360.Guide.module.login.activity.LoginActivity;
import com.exam.zfgo360.Guide.module.login.activity.RegisterActivity;
import com.exam.zfgo360.Guide.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.exam.zfgo360.Guide.module.login.TestAccounts.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void setUp() {
        Stub.SERVER.url();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void formChecksToastInOrder() {
        click(activity.findViewById(R.id.login_btn));
        assertEquals("请完整输入用户名和密码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_username)).setText("test");
        ((EditText) activity.findViewById(R.id.et_password)).setText(" 12345 ");
        click(activity.findViewById(R.id.login_btn));
        assertEquals("密码不能小于6位", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_password)).setText("123456");
        click(activity.findViewById(R.id.login_btn));
        assertEquals("请先阅读隐私策略并勾选下方同意按钮", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loginStoresUserAndTokenAndOpensHome() {
        Intent next = TestAccounts.login(activity, "test", "123456");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("showAdvert", false));
        assertEquals(1, SPUtils.getUser(activity).getId());
        assertEquals(Integer.valueOf(1), Stub.SERVER.tokens.get((String) SPUtils.get(activity, "token", "")));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        assertEquals(null, TestAccounts.login(activity, "test", "wrong-password"));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void passwordToggleAndLinks() {
        EditText password = activity.findViewById(R.id.et_password);
        ImageView see = activity.findViewById(R.id.ivSeePwd);
        click(see);
        assertEquals(R.drawable.ic_hide, shadowOf(see.getDrawable()).getCreatedFromResId());
        click(see);
        assertEquals(R.drawable.ic_see, shadowOf(see.getDrawable()).getCreatedFromResId());
        assertTrue(password.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);

        click(activity.findViewById(R.id.login_privacy_label));
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("/pages/privacy.html", privacy.getStringExtra("url"));
        click(activity.findViewById(R.id.register));
        assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.forget_password));
        assertEquals(ForgetPasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
