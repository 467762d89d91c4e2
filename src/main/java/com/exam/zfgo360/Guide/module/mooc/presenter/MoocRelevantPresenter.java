/*
 * Loads courses related to a lesson into an IMoocRelevantView; the endpoint's request asks for
 * responses to be cached for 300 seconds, and failures are not reported to the view.
 */
package com.exam.zfgo360.Guide.module.mooc.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.mooc.bean.Mooc;
import com.exam.zfgo360.Guide.module.mooc.http.MoocService;
import com.exam.zfgo360.Guide.module.mooc.view.IMoocRelevantView;

import java.util.List;

public class MoocRelevantPresenter extends BasePresenter<IMoocRelevantView> {
    public MoocRelevantPresenter(IMoocRelevantView mView) {
        super(mView);
    }
    /**
     * Only lessonId goes into the request and no page is kept, so every success replaces the list
     * through loadData.
     */
    public void getData(Context context,int lessonId,boolean isLoadMore){
        CommonHttpService
                .getInstance()
                .create(MoocService.class)
                .getMoocRelevantCourseList(lessonId)
                .enqueue(new HttpCallBack<List<Mooc>>(context,true) {
                    @Override
                    public void onSuccess(List<Mooc> data) {
                        mView.loadData(data);
                    }

                    @Override
                    public void onFailMessage(String message, int type) {
                    }
                });
    }
}
