package com.exam.zfgo360.Guide.module.usercenter.view;

/**
 * Called back by ChangePasswordPresenter for the code request and the password change.
 */
public interface IChangePasswordView {
    void sendCodeSuccess();

    void sendCodeFail(String msg);

    void changeSuccess(String data);

    void changeFail(String msg);
}
