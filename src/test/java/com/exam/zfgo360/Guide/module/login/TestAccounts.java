package com.exam.zfgo360.Guide.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.module.login.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: fresh accounts on the stub server (so that tests that change or delete an account
 * leave the seed user alone), logging in through the login screen, screens, clicks and fields.
 */
public final class TestAccounts {
    private static final AtomicInteger SEQ = new AtomicInteger();

    private TestAccounts() {
    }

    public static String newPhone() {
        return String.format("137%04d%04d", (System.nanoTime() / 1000) % 10000, SEQ.incrementAndGet());
    }

    public static void register(String name, String phone, String password) {
        post("AppV2/Authenticate/GetPhoneVeriCode", new FormBody.Builder().add("phone", phone).build());
        post("AppV2/Authenticate/AppRegisteAccount", new FormBody.Builder().add("loginName", name).add("phone", phone)
                .add("password", password).add("code", Stub.SERVER.log.get("code " + phone)).build());
    }

    /** Fills the login form, presses login and returns the next started screen once the answer is in. */
    public static Intent login(LoginActivity activity, String name, String password) {
        type(activity, R.id.et_username, name);
        type(activity, R.id.et_password, password);
        ((CheckBox) activity.findViewById(R.id.login_privacy_check)).setChecked(true);
        ShadowToast.reset();
        click(activity.findViewById(R.id.login_btn));
        Stub.await(() -> activity.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Signs in as a fresh account (password "secret1") through the login screen; returns its name. */
    public static String signInFresh(String prefix) {
        String phone = newPhone();
        register(prefix + phone, phone, "secret1");
        login(open(LoginActivity.class), prefix + phone, "secret1");
        return prefix + phone;
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    public static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Clicks and lets the main looper run what is due (ButterKnife takes one click per frame). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses the code button and returns the code the server sent to the address. */
    public static String code(Activity activity, int button, String address) {
        Stub.SERVER.log.remove("code " + address);
        click(activity.findViewById(button));
        Stub.await(() -> Stub.SERVER.log.containsKey("code " + address));
        return Stub.SERVER.log.get("code " + address);
    }

    private static void post(String path, FormBody body) {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(Stub.SERVER.url() + path).post(body).build()).execute()) {
            if (!r.body().string().contains("\"code\":0")) throw new AssertionError("stub refused " + path);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
