/*
 * Callback contract delivering a course's MoocLesson list and the user's LearnCourseModel to a
 * screen; it has no failure callback.
 */
package com.exam.zfgo360.Guide.module.mooc.view;

import com.exam.zfgo360.Guide.module.mooc.bean.LearnCourseModel;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocLesson;

import java.util.List;

public interface IMoocDetailsTwoView {

    /**
     * 获取数据 更新数据
     *
     * @param mMoocLesson
     */
    void loadData(List<MoocLesson> mMoocLesson);
    /**
     * 获取用户课程详情数据
     */
    void loadUserCourse(LearnCourseModel learnCourseModel);
}
