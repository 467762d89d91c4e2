/*
 * Drives the change-password screen through two independent requests: one asks the server to send
 * a verification code to a contact value, and the other submits the password change. Each request
 * is enqueued asynchronously on the shared UsercenterService proxy, and its outcome reaches the
 * screen only through the IChangePasswordView callbacks held in mView.
 */
package com.exam.zfgo360.Guide.module.usercenter.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.usercenter.http.UsercenterService;
import com.exam.zfgo360.Guide.module.usercenter.view.IChangePasswordView;

import java.util.Map;

/**
 * <pre>
 *     desc   : 修改密码逻辑实现
 * </pre>
 */

public class ChangePasswordPresenter extends BasePresenter<IChangePasswordView> {
    private UsercenterService mUsercenterService;

    public ChangePasswordPresenter(IChangePasswordView view) {
        super(view);
        mUsercenterService = CommonHttpService.getInstance().create(UsercenterService.class);
    }

    /**
     * The phone value goes out as the contactInfo form field of the Authentication endpoint; the
     * server's data string is dropped and the view is only told that it succeeded.
     */
    public void sendCode(Context context, String phone){
        mUsercenterService.getPhoneVeriCode(phone).enqueue(new HttpCallBack<String>(context,true) {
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

    public void changePassword(Context context, Map<String, String> map){
        mUsercenterService.ChangePassword(map).enqueue(new HttpCallBack<String>(context,true) {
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
