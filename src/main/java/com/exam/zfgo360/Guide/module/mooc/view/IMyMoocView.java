package com.exam.zfgo360.Guide.module.mooc.view;

import com.exam.zfgo360.Guide.module.mooc.bean.Mooc;

import java.util.List;

/**
 * MyMoocPresenter calls loadData after a refresh, loadMoreData after the page number advances, and
 * loadError on any failure.
 */
public interface IMyMoocView {

    /**
     * 获取数据 更新数据
     *
     * @param Moocs
     */
    void loadData(List<Mooc> Moocs);

    /**
     * 加载更多数据
     */
    void loadMoreData(List<Mooc> Moocs);

    /**
     * 加载错误
     *
     * @param msg
     */
    void loadError(String msg, int statusCode);
}
