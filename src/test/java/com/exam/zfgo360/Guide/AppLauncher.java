/*
 * Runs as a JUnit test. It resolves the package's launcher intent and builds that activity through
 * Robolectric's full setup. It then prints the visible texts of its window and of the latest
 * dialog still showing. Last, it reports the activity that the screen started.
 */
package com.exam.zfgo360.Guide;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: launches the manifest's launcher activity under Robolectric against
 * the stub server, and prints what the screen shows (its texts and any dialog's), then the screen
 * it goes on to.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() {
        System.out.println("stub server: " + Stub.SERVER.url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start, postCreate, resume and visible before
        // its views are read.
        Activity activity = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        // This is null when no dialog was ever shown, and isShowing skips a dismissed one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print("dialog", dialog.getWindow().getDecorView());
        }
        // Only intents started by the end of setup are seen, so a screen started later prints as
        // "none yet".
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("next screen: " + (next == null ? "none yet" : next.getComponent().getShortClassName()));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The launcher class must load from the test classpath. Otherwise the test fails with
            // IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(String title, View root) {
        StringBuilder out = new StringBuilder("== " + title + " ==\n");
        collect(root, out);
        System.out.print(out);
    }

    private static void collect(View view, StringBuilder out) {
        // Walks depth first. An invisible or gone view hides its whole subtree, and TextView
        // subclasses such as buttons count, though empty texts are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
