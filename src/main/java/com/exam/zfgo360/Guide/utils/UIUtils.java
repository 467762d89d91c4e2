package com.exam.zfgo360.Guide.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.exam.zfgo360.Guide.base.GuideApplication;

/**
 * Colours and toasts for callers that hold no Context: they use the app's.
 */
public class UIUtils {
    public static Context getContext() {
        return GuideApplication.getContext();
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
