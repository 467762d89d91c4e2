package com.exam.zfgo360.Guide.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device id ("udid") sent with logins and requests: the system's ANDROID_ID, or, where there is
 * none, a UUID made from the build's fixed fields, so that it stays the same on the device.
 */
public class DeviceUtils {
    public static String getUniqueId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            String build = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
            id = UUID.nameUUIDFromBytes(build.getBytes()).toString();
        }
        return id;
    }
}
