package com.exam.zfgo360.Guide.module.mooc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.module.mooc.http.MoocService;
import com.exam.zfgo360.Guide.module.usercenter.bean.User;
import com.exam.zfgo360.Guide.utils.SPUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the mooc tests: a fresh signed-in user, screens, rows and waits. */
final class Mooc {
    private Mooc() {
    }

    /** Signs in a new user (no earlier test's courses or orders) and returns its id. */
    static int signIn() {
        int id = 1000 + new Random().nextInt(1_000_000);
        Stub.signIn(id);
        User user = new User();
        user.setId(id);
        SPUtils.putUser(RuntimeEnvironment.getApplication(), user);
        return id;
    }

    static MoocService service() {
        return CommonHttpService.getInstance().create(MoocService.class);
    }

    static <A extends Activity> A start(Class<A> type, String key, Object value) {
        A a = Robolectric.buildActivity(type, new Intent().putExtra(key, (java.io.Serializable) value)).setup().get();
        layout(a.getWindow().getDecorView());
        return a;
    }

    /** Lays a view tree out, as the first frame does. */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    static <F extends Fragment> F host(F fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row view at a position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The next screen started from a (waited for), checked to be of the given type. */
    static Intent opened(Activity a, Class<?> type) {
        Stub.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = next(a);
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The body of what an address answers, checked to answer the given status (a media type when found). */
    static byte[] media(Object url, int status) throws IOException {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url.toString()).build()).execute()) {
            org.junit.Assert.assertEquals(status, r.code());
            if (status == 200) org.junit.Assert.assertEquals("video/mp4", r.header("Content-Type"));
            return r.body().bytes();
        }
    }

    /** Runs the clock a second at a time until the condition holds. */
    static void run(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        Stub.await(condition);
    }
}
