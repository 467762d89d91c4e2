package com.exam.zfgo360.Guide.module.cms.view;

import com.exam.zfgo360.Guide.module.cms.bean.CmsArticleModel;

import java.util.List;

/**
 * Driven by the list presenter: LoadData after a refresh, LoadMoreData for each further page, and
 * LoadError when any request fails.
 */
public interface ICmsListView {
    /**
     * 加载首次数据
     *
     * @param response CMS数据
     */
    void LoadData(List<CmsArticleModel> response);

    /**
     * 加载更多数据
     *
     * @param response CMS数据
     */
    void LoadMoreData(List<CmsArticleModel> response);

    /**
     * 加载错误
     *
     * @param errorMsg  错误信息
     * @param errorCode 错误代码
     */
    void LoadError(String errorMsg, int errorCode);

    /**
     * 显示提示信息
     *
     * @param ToastMsg 提示信息
     */
    void ToastShowError(String ToastMsg);
}
