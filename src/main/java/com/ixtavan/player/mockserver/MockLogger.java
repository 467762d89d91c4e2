package com.ixtavan.player.mockserver;

import android.util.Log;

/**
 * Debug log of the replay mock server.
 */
public class MockLogger {
    private static final String TAG = "MockServer";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
