package com.exam.zfgo360.Guide.module.usercenter.view;

/**
 * View of UsercenterPrivacyPresenter; the presenter calls nothing on it.
 */
public interface IUsercenterPrivacyView {
}
