/*
 * Callbacks RegisterPresenter invokes on the main thread for code and registration results.
 */
package com.exam.zfgo360.Guide.module.login.view;

public interface IRegisterView {
    void sendCodeSuccess();
    void sendCodeFail(String msg);
    void registerSuccess();
    void registerFail(String msg);
}
