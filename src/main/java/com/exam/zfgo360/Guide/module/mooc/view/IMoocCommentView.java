/*
 * Callback contract for a paged MoocComment list: loadData takes a first page, loadMoreData takes
 * a further page, and loadError reports a failure with its status code.
 */
package com.exam.zfgo360.Guide.module.mooc.view;

import com.exam.zfgo360.Guide.module.mooc.bean.MoocComment;

import java.util.List;

public interface IMoocCommentView {
    /**
     * 获取数据 更新数据
     *
     * @param mMoocComments
     */
    void loadData(List<MoocComment> mMoocComments);

    /**
     * 加载更多数据
     */
    void loadMoreData(List<MoocComment> mMoocComments);

    /**
     * 加载错误
     *
     * @param msg
     */
    void loadError(String msg, int statusCode);
}
