/*
 * Lazily builds one OkHttp client with a header-adding interceptor and the Retrofit instance on
 * top of it; callers get API interfaces through getInstance().create(...). The interceptor reads
 * the token and device id from SPUtils on each request, so a changed token applies to the next
 * call without rebuilding anything.
 */
package com.exam.zfgo360.Guide.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.exam.zfgo360.Guide.base.GuideApplication;
import com.exam.zfgo360.Guide.constant.Constant;
import com.exam.zfgo360.Guide.utils.SPUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app, on Constant.BASE_URL with Gson; every request carries the signed-in
 * user's token ("Authorization: Basic token") and the device id ("udid"). Answers are handed on
 * on the main thread.
 */
public class CommonHttpService {
    private static CommonHttpService instance;
    private final Retrofit retrofit;

    private CommonHttpService() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Context context = GuideApplication.getContext();
                    Request.Builder request = chain.request().newBuilder();
                    // Before the Application has stored its Context, requests go out without these
                    // headers.
                    if (context != null) {
                        request.header("Authorization", "Basic " + SPUtils.get(context, Constant.SP_TOKEN, ""))
                                .header("udid", (String) SPUtils.get(context, Constant.SP_UDID, ""));
                    }
                    return chain.proceed(request.build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Synchronized so that concurrent first calls build only one client.
     */
    public static synchronized CommonHttpService getInstance() {
        if (instance == null) {
            instance = new CommonHttpService();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
