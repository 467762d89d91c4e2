package com.common.library.widget.StatusBar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.common.library.utils.AlexStatusBarUtils;

/**
 * Sets the status bar colour and, on Android 6.0+, whether its icons are dark (for a light
 * colour) or light.
 */
public class StatusBar {

    public static void setStatusBarColor(Activity activity, int color, boolean lightMode) {
        AlexStatusBarUtils.setStatusColor(activity, color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (lightMode) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
