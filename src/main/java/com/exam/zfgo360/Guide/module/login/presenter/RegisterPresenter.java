/*
 * Backs the registration screen in two steps that share one Retrofit instance. sendCode requests a
 * phone verification code and register submits the account form. Both enqueue asynchronous calls
 * and turn the outcome into IRegisterView callbacks on the main thread. Unlike the reset flow, the
 * code here comes from the GetPhoneVeriCode endpoint.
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
import com.exam.zfgo360.Guide.module.login.view.IRegisterView;

import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RegisterPresenter extends BasePresenter<IRegisterView> {

    private LoginService mLoginService;
    private Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(Constant.server("https://api.app.example/"))
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .client(new OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();
    public RegisterPresenter(IRegisterView mView) {
        super(mView);
    }

    /**
     * The contactInfo argument is sent as the form field named phone, so here it should hold a
     * phone number.
     */
    public void sendCode(Context context , String contactInfo){
        mLoginService = retrofit.create(LoginService.class);
        Call<HttpResponse<String>> call = mLoginService.getPhoneVeriCode(contactInfo);
        call.enqueue(new HttpCallBack<String>(context,true) {
            @Override
            public void onSuccess(String s) {
                mView.sendCodeSuccess();
            }

            // Only the message is passed on, and the response code that comes with it is ignored.
            @Override
            public void onFailMessage(String message, int code) {
                mView.sendCodeFail(message);
            }
        });
    }
    /**
     * The map's entries are posted unchanged as form fields to the registration endpoint, and
     * success carries no payload to the view.
     */
    public void register(Context context , Map<String,String> map){
        mLoginService = retrofit.create(LoginService.class);
        Call<HttpResponse<String>> call = mLoginService.register(map);
        call.enqueue(new HttpCallBack<String>(context,true) {
            @Override
            public void onSuccess(String s) {
                mView.registerSuccess();
            }

            @Override
            public void onFailMessage(String message, int code) {
                mView.registerFail(message);
            }
        });
    }
}
