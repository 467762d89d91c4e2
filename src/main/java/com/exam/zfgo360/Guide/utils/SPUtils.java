/*
 * Reads and writes one private preferences file. put picks the typed setter from the value's
 * runtime class, and get picks the getter from the default's class. A key must therefore be read
 * with a default of the type it was written with. The user round-trips through Gson as a JSON
 * string.
 */
package com.exam.zfgo360.Guide.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.exam.zfgo360.Guide.constant.Constant;
import com.exam.zfgo360.Guide.module.usercenter.bean.User;
import com.google.gson.Gson;

/**
 * The app's shared preferences: strings, booleans, ints and longs by key, and the signed-in user
 * as JSON under Constant.SP_USER.
 */
public class SPUtils {
    private static final String FILE_NAME = "guide_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        // Any value other than Boolean, Integer or Long, such as a Float or a bean, is stored as
        // its toString(). A null value goes to putString as null, which the platform treats as
        // removing the key.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply changes the in-memory values at once and writes to disk later, so a following get
        // already sees the new value.
        editor.apply();
    }

    /** The stored value of the default's type, or the default. */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // Any other default, including null, reads a string. A default must be Boolean, Integer,
        // Long, String or null for the cast to hold.
        return sp.getString(key, (String) defaultValue);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void putUser(Context context, User user) {
        put(context, Constant.SP_USER, new Gson().toJson(user));
    }

    /** The stored user, or null. */
    public static User getUser(Context context) {
        // An absent user reads as the "" default and returns null, as does a removed one.
        String json = (String) get(context, Constant.SP_USER, "");
        return json == null || json.isEmpty() ? null : new Gson().fromJson(json, User.class);
    }
}
