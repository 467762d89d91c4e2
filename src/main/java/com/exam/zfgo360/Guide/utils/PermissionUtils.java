/*
 * Asks for missing runtime permissions and runs a callback once they are all held. The callback is
 * parked in a static map under its request code until the activity hands the result to
 * onRequestPermissionsResult. checkAndRequestPermission wraps checkAndRequestMorePermissions with
 * a one-element array. A denial or an empty result ends the request silently, with no callback.
 */
package com.exam.zfgo360.Guide.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the callback when the permissions are held; otherwise asks for the missing ones and runs it
 * once the user has granted them all (BaseActivity hands the result on).
 */
public class PermissionUtils {
    public interface PermissionRequestSuccessCallBack {
        void onHasPermission();
    }

    /**
     * Request code to waiting callback. A second request with the same code replaces the first
     * callback before its result arrives.
     */
    private static final SparseArray<PermissionRequestSuccessCallBack> pending = new SparseArray<>();

    public static void checkAndRequestPermission(Activity activity, String permission, int requestCode,
                                                 PermissionRequestSuccessCallBack callBack) {
        checkAndRequestMorePermissions(activity, new String[]{permission}, requestCode, callBack);
    }

    public static void checkAndRequestMorePermissions(Activity activity, String[] permissions, int requestCode,
                                                      PermissionRequestSuccessCallBack callBack) {
        // Only the permissions not yet granted are requested. For example, with CAMERA granted and
        // STORAGE not, the system dialog asks for STORAGE alone.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When nothing is missing, the callback runs at once, on the caller's thread, and nothing
        // is stored.
        if (missing.isEmpty()) {
            callBack.onHasPermission();
        } else {
            pending.put(requestCode, callBack);
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // The entry is removed before the results are checked, so each callback fires at most
        // once. An unknown code or an empty result, as from an interrupted request, does nothing.
        PermissionRequestSuccessCallBack callBack = pending.get(requestCode);
        pending.remove(requestCode);
        if (callBack == null || grantResults.length == 0) {
            return;
        }
        // One denied permission drops the whole request.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        callBack.onHasPermission();
    }
}
