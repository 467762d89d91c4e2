package com.exam.zfgo360.Guide.module.usercenter.view;

import com.exam.zfgo360.Guide.module.usercenter.bean.User;

/**
 * Called back by UsercenterDestroyUserPresenter for the codes, the user load and the deletion.
 */
public interface IUsercenterDestroyUserView {
    void SendCodeSuccess();

    void SendCodeFail(String msg);

    void LoadSuccess(User user);

    void LoadFail(String msg);

    void DestroySuccess();

    void DestoryFail(String msg);
}
