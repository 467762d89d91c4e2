/*
 * Callbacks LoginPresenter invokes on the main thread after a login attempt.
 */
package com.exam.zfgo360.Guide.module.login.view;

import com.exam.zfgo360.Guide.module.login.bean.LoginResult;

public interface ILoginView {
    void loginSuccess(LoginResult loginResult);
    void loginFail(String msg);
}
