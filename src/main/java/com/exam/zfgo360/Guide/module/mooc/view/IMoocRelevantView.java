/*
 * Callback contract delivering a list of Mooc courses to a screen.
 */
package com.exam.zfgo360.Guide.module.mooc.view;

import com.exam.zfgo360.Guide.module.mooc.bean.Mooc;

import java.util.List;

public interface IMoocRelevantView {

    /**
     * 获取数据 更新数据
     *
     * @param mMoocList
     */
    void loadData(List<Mooc> mMoocList);

}
