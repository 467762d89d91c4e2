package com.exam.zfgo360.Guide.base;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: holds the process-wide Context that UIUtils, SPUtils in the HTTP client
 * and CommonHttpService use without being handed one.
 */
public class GuideApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
