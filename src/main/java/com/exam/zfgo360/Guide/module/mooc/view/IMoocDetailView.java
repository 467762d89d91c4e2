/*
 * Callback contract for a course detail screen. It receives the details, whether the course can be
 * joined, a join success, an order that was created or failed, and a detail-load error with its
 * code.
 */
package com.exam.zfgo360.Guide.module.mooc.view;

import com.exam.zfgo360.Guide.module.mooc.bean.MoocDetails;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocOrderModel;

/**
 * 课程详情回调接口
 */
public interface IMoocDetailView {
    /**
     * 获取详情数据 更新数据
     */
    void getDetailsSucees(MoocDetails detail);

    /**
     * 学员能否加入主题课
     */
    void isOpenCourse(Boolean detail);

    /**
     * 获取详情数据失败
     *
     * @param msg
     */
    void getDetailsError(String msg, int code);

    /**
     * 加入课程成功
     */
    void joinCourseSucceed();


    void createOrderSucceed(MoocOrderModel model);
    void createOrderError(String msg);
}
