/*
 * Loads the lesson list of a course for a chapter view, passing the list to loadData on success
 * and the error message and type to loadDataFile on failure.
 */
package com.exam.zfgo360.Guide.module.mooc.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocLesson;
import com.exam.zfgo360.Guide.module.mooc.http.MoocService;
import com.exam.zfgo360.Guide.module.mooc.view.IMoocChaptersView;

import java.util.List;

public class MoocDetailChaptersPresenter extends BasePresenter<IMoocChaptersView> {
    public MoocDetailChaptersPresenter(IMoocChaptersView mView) {
        super(mView);
    }

    /**
     * MoocId is sent as the courseId query parameter of the lesson-list endpoint.
     */
    public void getData(Context context,int MoocId){
        CommonHttpService
                .getInstance()
                .create(MoocService.class)
                .getMoocLessonList(MoocId)
                .enqueue(new HttpCallBack<List<MoocLesson>>(context,true) {
                    @Override
                    public void onSuccess(List<MoocLesson> data) {
                        mView.loadData(data);
                    }

                    @Override
                    public void onFailMessage(String message, int type) {
                        // Failures reach the view, so it can show an error state.
                        mView.loadDataFile(message,type);
                    }
                });
    }
}
