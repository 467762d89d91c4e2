package com.exam.zfgo360.Guide.module.usercenter.view;

/**
 * View of UserCenterProtocolPresenter; the presenter calls nothing on it.
 */
public interface IUserCenterProtocolView {
}
