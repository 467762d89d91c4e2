/*
 * Callback contract for a paged MoocOrderModel list: a first page through loadData, further pages
 * through loadMoreData, and load errors with their status code.
 */
package com.exam.zfgo360.Guide.module.mooc.view;

import com.exam.zfgo360.Guide.module.mooc.bean.MoocOrderModel;

import java.util.List;

public interface IMoocOrderListView {
    /**
     * 获取数据 更新数据
     *
     * @param mMoocOrderList
     */
    void loadData(List<MoocOrderModel> mMoocOrderList);

    /**
     * 加载更多数据
     */
    void loadMoreData(List<MoocOrderModel> mMoocOrderList);

    /**
     * 加载错误
     *
     * @param msg
     */
    void loadError(String msg, int statusCode);
}
