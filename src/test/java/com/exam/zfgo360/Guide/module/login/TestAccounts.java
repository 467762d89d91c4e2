package com.exam.zfgo360.Guide.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.module.login.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Test helpers: fresh accounts on the stub server (so that tests that change or delete an account
 * leave the seed user alone), logging in through the login screen, and typing into a field.
 */
public final class TestAccounts {
    private static final AtomicInteger SEQ = new AtomicInteger();

    private TestAccounts() {
    }

    /** A phone number that no account has yet. */
    public static String newPhone() {
        return String.format("137%04d%04d", (System.nanoTime() / 1000) % 10000, SEQ.incrementAndGet());
    }

    public static int register(String name, String phone, String password) {
        post("AppV2/Authenticate/GetPhoneVeriCode", new FormBody.Builder().add("phone", phone).build());
        post("AppV2/Authenticate/AppRegisteAccount", new FormBody.Builder().add("loginName", name).add("phone", phone)
                .add("password", password).add("code", Stub.SERVER.log.get("code " + phone)).build());
        return Integer.parseInt(Stub.SERVER.log.get("registered " + name));
    }

    /** Fills the form, presses login and returns the next started screen once the answer is in. */
    public static Intent login(LoginActivity activity, String name, String password) {
        ((EditText) activity.findViewById(R.id.et_username)).setText(name);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.login_privacy_check)).setChecked(true);
        ShadowToast.reset();
        click(activity.findViewById(R.id.login_btn));
        Stub.await(() -> activity.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Signs in as a fresh account through the login screen, as the app does; returns its name. */
    public static String signInFresh(String prefix) {
        String phone = newPhone();
        register(prefix + phone, phone, "secret1");
        login(Robolectric.buildActivity(LoginActivity.class).setup().get(), prefix + phone, "secret1");
        return prefix + phone;
    }

    /** Clicks and lets the main looper run what is due (ButterKnife takes one click per frame). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void post(String path, FormBody body) {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(Stub.SERVER.url() + path).post(body).build()).execute()) {
            if (!r.body().string().contains("\"code\":0")) throw new AssertionError("stub refused " + path);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
