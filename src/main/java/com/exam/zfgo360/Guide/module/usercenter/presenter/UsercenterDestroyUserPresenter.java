/*
 * Handles account deletion: it can send a verification code by phone or by email, load the current
 * user's details, submit the deletion request with the code, and log out. Every request runs
 * asynchronously through the UsercenterService proxy, and the stored token and udid are read from
 * preferences at call time.
 */
package com.exam.zfgo360.Guide.module.usercenter.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.usercenter.bean.User;
import com.exam.zfgo360.Guide.module.usercenter.http.UsercenterService;
import com.exam.zfgo360.Guide.module.usercenter.view.IUsercenterDestroyUserView;
import com.exam.zfgo360.Guide.utils.SPUtils;

/**
 * <pre>
 *     desc   : 注销账号业务逻辑实现
 * </pre>
 */

public class UsercenterDestroyUserPresenter extends BasePresenter<IUsercenterDestroyUserView> {
    private UsercenterService mUsercenterService;
    public UsercenterDestroyUserPresenter(IUsercenterDestroyUserView view) {
        super(view);
        mUsercenterService = CommonHttpService.getInstance().create(UsercenterService.class);
    }

    /**
     * Phone and email codes report through the same SendCodeSuccess and SendCodeFail callbacks, so
     * the view cannot tell which channel answered unless it tracks that itself.
     */
    public void sendPhoneCode(Context context, String phone, int userId){
        mUsercenterService.getPhoneCode(phone, userId).enqueue(new HttpCallBack<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                mView.SendCodeSuccess();
            }

            @Override
            public void onFailMessage(String msg, int code) {
                mView.SendCodeFail(msg);
            }
        });
    }

    public void sendEmailCode(Context context, String email,int userId){
        mUsercenterService.getEmailCode(email, userId).enqueue(new HttpCallBack<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                mView.SendCodeSuccess();
            }

            @Override
            public void onFailMessage(String msg, int code) {
                mView.SendCodeFail(msg);
            }
        });
    }


    /**
     * Sends code, phone, email and userId as form fields in that order, although the method takes
     * them as phone, email, code; success and failure map to DestroySuccess and DestoryFail.
     */
    public void DestroyUser(Context context, String phone, String email, String code,int userId){
        String token = (String) SPUtils.get(context, "token", "");
        mUsercenterService.destroyAccount(code, phone, email, userId).enqueue(new HttpCallBack<String>(context,false) {
            @Override
            public void onSuccess(String data) {
                mView.DestroySuccess();
            }

            @Override
            public void onFailMessage(String msg, int code) {
                mView.DestoryFail(msg);
            }
        });
    }

    /**
     * Posts the stored token as the userToken field and passes the parsed User to the view; an
     * absent token is sent as an empty string.
     */
    public void getData(Context context) {
        String token = (String) SPUtils.get(context, "token", "");
        mUsercenterService.getUserData(token).enqueue(new HttpCallBack<User>(context,true) {
            @Override
            public void onSuccess(User data) {
                mView.LoadSuccess(data);
            }

            @Override
            public void onFailMessage(String msg, int code) {
                mView.LoadFail(msg);
            }
        });
    }

    /**
     * Sends the stored udid and token to the Logout endpoint, each defaulting to an empty string
     * when not stored.
     */
    public void LoginOut(Context context) {
        mUsercenterService = CommonHttpService.getInstance().create(UsercenterService.class);
        String udid = (String) SPUtils.get(context, "udid", "");
        String token = (String) SPUtils.get(context, "token", "");

        mUsercenterService.loginOut(udid, token).enqueue(new HttpCallBack<String>(context,false) {
            @Override
            public void onSuccess(String data) {}

            @Override
            public void onFailMessage(String msg, int code) {}
        });
    }
}
