package com.exam.zfgo360.Guide.module.cms.view;

import com.exam.zfgo360.Guide.module.cms.bean.CmsArticleModel;

/**
 * Driven by the detail presenter: loadData on success, loadError with the message and code on
 * failure.
 */
public interface ICmsDetailView {
    /**
     * 加载数据成功
     *
     * @param response 加载得到的详情
     */
    void loadData(CmsArticleModel response);

    /**
     * 错误提示
     *
     * @param errorMsg 错误信息
     * @param code     错误状态
     */
    void loadError(String errorMsg, int code);

    /**
     * 显示提示信息
     *
     * @param ToastMsg 提示信息
     */
    void ToastShowError(String ToastMsg);
}
