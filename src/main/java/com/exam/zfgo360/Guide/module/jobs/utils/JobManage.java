/*
 * Saves the user's chosen City as JSON in shared preferences and reads it back, through a single
 * instance created on first use.
 */
package com.exam.zfgo360.Guide.module.jobs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.exam.zfgo360.Guide.module.citypicker.model.City;
import com.google.gson.Gson;

public class JobManage {
    private static JobManage instance = null;

    private JobManage() {

    }

    public static JobManage getInstance() {
        if (instance == null) {
            instance = new JobManage();
        }
        return instance;
    }

    /**
     * 保存城市选择
     * @param context
     * @param city
     */
    public void saveCityPicker(Context context, City city) {
        // Saving and reading must use the same file name and key. The commit call writes
        // synchronously, and its success flag is ignored.
        SharedPreferences preferences = context.getSharedPreferences("CityPicker", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("CityPicker", new Gson().toJson(city));
        editor.commit();
    }


    /**
     * 获取城市选择
     * @param context
     * @return
     */
    public City getCityPicker(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("CityPicker", Context.MODE_PRIVATE);
        // When nothing has been saved, getString returns null and Gson maps that to a null City,
        // so callers must handle a null result.
        return new Gson().fromJson(preferences.getString("CityPicker", null), City.class);
    }

}
