package com.common.library.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar of an activity. On Android 5.0+ the window's status bar colour is set;
 * on 4.4 the status bar is made translucent and a coloured view of its height is placed under it.
 */
public class AlexStatusBarUtils {

    private static final String TAG_STATUS_BAR_VIEW = "common_status_bar_view";

    public static void setStatusColor(Activity activity, int color) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            View statusBarView = decorView.findViewWithTag(TAG_STATUS_BAR_VIEW);
            if (statusBarView == null) {
                statusBarView = new View(activity);
                statusBarView.setTag(TAG_STATUS_BAR_VIEW);
                decorView.addView(statusBarView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
                // Keeps the content below the translucent status bar.
                ViewGroup content = activity.findViewById(android.R.id.content);
                if (content.getChildCount() > 0) {
                    content.getChildAt(0).setFitsSystemWindows(true);
                }
            }
            statusBarView.setBackgroundColor(color);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
