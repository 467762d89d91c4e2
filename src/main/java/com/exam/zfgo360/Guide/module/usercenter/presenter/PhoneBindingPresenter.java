/*
 * Drives the change-phone screen: it first has the server send a verification code to a phone
 * number, then submits the binding change with the caller's form fields. Both calls run
 * asynchronously on the UsercenterService proxy and report only through IPhoneBindingView
 * callbacks.
 */
package com.exam.zfgo360.Guide.module.usercenter.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.usercenter.http.UsercenterService;
import com.exam.zfgo360.Guide.module.usercenter.view.IPhoneBindingView;

import java.util.Map;

/**
 * <pre>
 *     desc   : 更换手机号业务逻辑实现
 * </pre>
 */

public class PhoneBindingPresenter extends BasePresenter<IPhoneBindingView> {
    private UsercenterService mUsercenterService;

    public PhoneBindingPresenter(IPhoneBindingView view) {
        super(view);
        mUsercenterService = CommonHttpService.getInstance().create(UsercenterService.class);
    }

    /**
     * Posts the number as the phone field to GetPhoneVeriCode; any data string in the reply is
     * ignored.
     */
    public void sendCode(Context context, String phone){
        mUsercenterService.sendCode(phone).enqueue(new HttpCallBack<String>(context,true) {
            @Override
            public void onSuccess(String data) {
                mView.sendCodeSuccess();
            }

            @Override
            public void onFailMessage(String msg, int code) {
                mView.sendCodeFail(msg);
            }
        });
    }

    /**
     * Each map entry becomes one form-encoded field, so the caller chooses the keys the server
     * expects; the reply string is passed to the view on success.
     */
    public void changePhone(Context context, Map<String, String> map){
        mUsercenterService.phoneBinding(map).enqueue(new HttpCallBack<String>(context,true) {
            @Override
            public void onSuccess(String data) {
                mView.changeSuccess(data);
            }

            @Override
            public void onFailMessage(String msg, int code) {
                mView.changeFail(msg);
            }
        });
    }
}
