/*
 * Drives the password-reset screen. sendCode asks the server for a verification code and
 * resetPassword submits the reset form, each as an asynchronous Retrofit call whose outcome goes
 * to the matching success or failure method of IForgetPasswordView. The presenter builds its own
 * Retrofit instance, which delivers callbacks on the main thread so the view can update the UI
 * directly. The code enforces no order between the two calls.
 */
package com.exam.zfgo360.Guide.module.login.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.constant.Constant;
import com.exam.zfgo360.Guide.module.login.http.LoginService;
import com.exam.zfgo360.Guide.module.login.view.IForgetPasswordView;

import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ForgetPasswordPresenter extends BasePresenter<IForgetPasswordView>{

    private LoginService mLoginService;
    /**
     * Posting to a Handler on the main Looper makes Retrofit run enqueue callbacks on the UI
     * thread instead of a background network thread.
     */
    private Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(Constant.server("https://api.app.example/"))
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .client(new OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();

    public ForgetPasswordPresenter(IForgetPasswordView mView) {
        super(mView);
    }

    public void sendCode(Context context ,String contactInfo){
        mLoginService = retrofit.create(LoginService.class);
        Call<HttpResponse<String>> call = mLoginService.sendCode(contactInfo);
        call.enqueue(new HttpCallBack<String>(context,true) {
            @Override
            public void onSuccess(String s) {
                mView.sendCodeSuccess();
            }

            @Override
            public void onFailMessage(String message, int code) {
                mView.sendCodeFail(message);
            }
        });
    }

    /**
     * The map is sent unchanged as form fields, so its keys must match what the reset endpoint
     * reads.
     */
    public void resetPassword(Context context , Map<String,String> map){
        mLoginService = retrofit.create(LoginService.class);
        Call<HttpResponse<String>> call = mLoginService.resetPassword(map);
        call.enqueue(new HttpCallBack<String>(context,true) {
            @Override
            public void onSuccess(String s) {
                mView.resetPasswordSuccess();
            }

            @Override
            public void onFailMessage(String message, int code) {
                mView.resetasswordFail(message);
            }
        });
    }
}
