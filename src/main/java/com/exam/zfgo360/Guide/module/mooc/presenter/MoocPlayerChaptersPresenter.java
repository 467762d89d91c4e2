/*
 * Loads the lessons that share a chapter with the given lesson for the player screen, passing the
 * list to loadData on success and the error to loadDataFile on failure.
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

public class MoocPlayerChaptersPresenter extends BasePresenter<IMoocChaptersView> {
    public MoocPlayerChaptersPresenter(IMoocChaptersView mView) {
        super(mView);
    }

    /**
     * Requests the sibling lessons of lessonId; no paging, so the whole list arrives in one
     * response.
     */
    public void getData(Context context, int lessonId){
        CommonHttpService.getInstance()
                .create(MoocService.class)
                .getMoocBrotherLesson(lessonId)
                .enqueue(new HttpCallBack<List<MoocLesson>>(context,true) {
                    @Override
                    public void onSuccess(List<MoocLesson> data) {
                        mView.loadData(data);
                    }

                    @Override
                    public void onFailMessage(String message, int type) {
                        // Same error callback that the detail chapters presenter uses, since both
                        // drive an IMoocChaptersView.
                        mView.loadDataFile(message,type);
                    }
                });
    }
}
