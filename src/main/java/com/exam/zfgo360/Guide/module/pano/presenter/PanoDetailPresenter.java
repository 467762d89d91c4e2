/*
 * Loads one pano course's detail and places an order for it, passing each network outcome to an
 * IPanoDetailView. Both requests create a PanoService from CommonHttpService and enqueue with an
 * HttpCallBack built from the context and true. Its onSuccess or onFailMessage then calls the
 * matching view method.
 */
package com.exam.zfgo360.Guide.module.pano.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.pano.bean.PanoCourse;
import com.exam.zfgo360.Guide.module.pano.bean.PanoOrder;
import com.exam.zfgo360.Guide.module.pano.http.PanoService;
import com.exam.zfgo360.Guide.module.pano.view.IPanoDetailView;

public class PanoDetailPresenter extends BasePresenter<IPanoDetailView> {


    public PanoDetailPresenter(IPanoDetailView mView) {
        super(mView);
    }

    public void getData(Context context, int courseId) {
        CommonHttpService.getInstance().create(PanoService.class).GetPanoCourse(courseId).enqueue(new HttpCallBack<PanoCourse>(context, true) {
            @Override
            public void onSuccess(PanoCourse m) {
                mView.loadData(m);
            }

            @Override
            public void onFailMessage(String msg, int errorType) {
                mView.loadError(msg, errorType);
            }
        });
    }

    /**
     * The body is empty, so calling this sends no request and leaves the view untouched.
     */
    public void joinCourse(Context context, int courseId) {

    }

    public void createOrder(Context context, int courseId) {
        CommonHttpService.getInstance().create(PanoService.class).CreateOrder(courseId).enqueue(new HttpCallBack<PanoOrder>(context, true) {
            @Override
            public void onSuccess(PanoOrder m) {
                mView.createOrderSucceed(m);
            }

            // The server message and errorType are dropped here, so the view always gets the same
            // fixed text whatever the cause of the failure.
            @Override
            public void onFailMessage(String msg, int errorType) {
                mView.createOrderError("订单创建失败，请重新尝试！");
            }
        });
    }
}
