package com.exam.zfgo360.Guide.module.usercenter.view;

/**
 * Called back by PhoneBindingPresenter for the code request and the phone binding.
 */
public interface IPhoneBindingView {
    void sendCodeSuccess();

    void sendCodeFail(String msg);

    void changeSuccess(String data);

    void changeFail(String msg);
}
