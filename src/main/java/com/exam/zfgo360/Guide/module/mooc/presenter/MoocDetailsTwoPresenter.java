/*
 * Supplies a second course-detail view with the course's lesson list and the user's learning
 * record for that course. The two methods are independent requests and may be called in either
 * order; each passes its result to its own view callback and drops failures without telling the
 * view.
 */
package com.exam.zfgo360.Guide.module.mooc.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.mooc.bean.LearnCourseModel;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocLesson;
import com.exam.zfgo360.Guide.module.mooc.http.MoocService;
import com.exam.zfgo360.Guide.module.mooc.view.IMoocDetailsTwoView;

import java.util.List;

public class MoocDetailsTwoPresenter extends BasePresenter<IMoocDetailsTwoView> {
    public MoocDetailsTwoPresenter(IMoocDetailsTwoView mView) {
        super(mView);
    }

    /**
     * Sends MoocId as courseId to the lesson-list endpoint, the same request the detail chapters
     * presenter makes.
     */
    public void GetData(Context context,int MoocId){
        CommonHttpService
                .getInstance()
                .create(MoocService.class)
                .getMoocLessonList(MoocId)
                .enqueue(new HttpCallBack<List<MoocLesson>>(context,true) {
                    @Override
                    public void onSuccess(List<MoocLesson> data) {
                        mView.loadData(data);
                    }

                    // No error reaches the view, so a failed load leaves the list as it was.
                    @Override
                    public void onFailMessage(String message, int type) {
                    }
                });
    }


    /**
     * Fetches the signed-in user's record for this course and passes it to loadUserCourse.
     */
    public void GetUserCourse(Context context,int MoocId){
        CommonHttpService
                .getInstance()
                .create(MoocService.class)
                .getUserCourse(MoocId)
                .enqueue(new HttpCallBack<LearnCourseModel>(context,true) {
                    @Override
                    public void onSuccess(LearnCourseModel data) {
                        mView.loadUserCourse(data);
                    }

                    @Override
                    public void onFailMessage(String message, int type) {
                    }
                });
    }
}
