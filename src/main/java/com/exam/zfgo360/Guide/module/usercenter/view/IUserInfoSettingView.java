package com.exam.zfgo360.Guide.module.usercenter.view;

/**
 * Called back by UserInfoSettingPresenter for the avatar upload and the birthday; a birthday
 * failure also comes through saveHeadFail.
 */
public interface IUserInfoSettingView {
    void saveHeadSuccess(String data);

    void saveHeadFail(String msg);

    void saveBirthDaySuccess(String time);
}
