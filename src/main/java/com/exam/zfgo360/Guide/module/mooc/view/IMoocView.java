package com.exam.zfgo360.Guide.module.mooc.view;

import com.exam.zfgo360.Guide.module.mooc.bean.Mooc;

import java.util.List;

/**
 * 课程列表回调接口
 */
public interface IMoocView {

    /**
     * 获取数据 更新数据
     *
     * @param mMoocList
     */
    void loadData(List<Mooc> mMoocList);

    /**
     * 加载错误
     *
     * @param msg
     */
    void loadDataFile(String msg, int status);

    /**
     * 加载更多数据
     */
    void loadMoreData(List<Mooc> mMoocList);
}
