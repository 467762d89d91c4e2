/*
 * Callbacks ForgetPasswordPresenter invokes on the main thread for each request outcome.
 */
package com.exam.zfgo360.Guide.module.login.view;

public interface IForgetPasswordView {
    void sendCodeSuccess();
    void sendCodeFail(String msg);
    void resetPasswordSuccess();
    void resetasswordFail(String msg);
}
