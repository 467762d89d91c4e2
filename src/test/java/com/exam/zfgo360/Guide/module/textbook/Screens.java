package com.exam.zfgo360.Guide.module.textbook;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the textbook and pano tests (list fragments are hosted bare: their hosts are tabs of bigger screens). */
public final class Screens {
    private Screens() {
    }

    public static <F extends Fragment> F host(F fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** A finger pull on the SpringView, down (refresh) or up (load more), released past the line; then 1 s. */
    public static void pull(SpringView view, boolean loadMore) {
        layout(view);
        float step = loadMore ? -40 : 40;
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1},
                {MotionEvent.ACTION_MOVE, 15}, {MotionEvent.ACTION_UP, 15}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 540, 3000 + e[1] * step, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lays out a view tree on a large screen, so lists bind their rows. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    /** Stops an order screen's countdown timer (the screens never stop it) and its payment events. */
    public static void close(Object orderScreen) throws Exception {
        Field f = orderScreen.getClass().getDeclaredField("timer");
        f.setAccessible(true);
        ((java.util.Timer) f.get(orderScreen)).cancel();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(orderScreen);
    }

    /** The first shown TextView under root whose text contains the given text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
