/*
 * Handles the login screen. login posts the caller's credential map through Retrofit and passes
 * the parsed LoginResult to ILoginView.loginSuccess, or the failure message to loginFail.
 */
package com.exam.zfgo360.Guide.module.login.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.constant.Constant;
import com.exam.zfgo360.Guide.module.login.bean.LoginResult;
import com.exam.zfgo360.Guide.module.login.http.LoginService;
import com.exam.zfgo360.Guide.module.login.view.ILoginView;

import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginPresenter extends BasePresenter<ILoginView>{

    private LoginService mLoginService;
    /**
     * Callbacks are posted to the main Looper, so the view methods run on the UI thread, and the
     * base URL comes from Constant.server.
     */
    private Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(Constant.server("https://api.app.example/"))
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .client(new OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();

    public LoginPresenter(ILoginView mView) {
        super(mView);
    }

    /**
     * Returns at once without a result, and the outcome reaches the view only through the callback
     * after the request completes.
     */
    public void login(Context context ,Map<String,String> map){
        mLoginService = retrofit.create(LoginService.class);
        Call<HttpResponse<LoginResult>> call = mLoginService.login(map);
        call.enqueue(new HttpCallBack<LoginResult>(context,true) {
            @Override
            public void onSuccess(LoginResult loginResult) {
                mView.loginSuccess(loginResult);
            }

            // The numeric code is dropped, so only the message reaches the view.
            @Override
            public void onFailMessage(String message, int code) {
                mView.loginFail(message);
            }
        });
    }
}
