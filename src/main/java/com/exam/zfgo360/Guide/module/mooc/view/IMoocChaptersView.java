/*
 * Callback contract through which a presenter delivers a MoocLesson list, or a load failure with
 * its message and status code.
 */
package com.exam.zfgo360.Guide.module.mooc.view;

import com.exam.zfgo360.Guide.module.mooc.bean.MoocLesson;

import java.util.List;

public interface IMoocChaptersView {

    /**
     * 获取数据 更新数据
     *
     * @param mMoocLesson
     */
    void loadData(List<MoocLesson> mMoocLesson);
    /**
     * 获取数据失败
     */
    void loadDataFile(String msg, int statusCode);
}
