/*
 * Loads the banners for the job home screen and passes the outcome to the attached view.
 */
package com.exam.zfgo360.Guide.module.jobs.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.carouselimage.http.CarouselImageService;
import com.exam.zfgo360.Guide.module.carouselimage.models.CarouselImageModel;
import com.exam.zfgo360.Guide.module.jobs.view.IJobHomeView;

import java.util.List;

public class JobHomePresenter extends BasePresenter<IJobHomeView> {
    /**
     * Created once per presenter from the shared CommonHttpService instance while the presenter is
     * being constructed.
     */
    private CarouselImageService mCarouselImageService = CommonHttpService.getInstance().create(CarouselImageService.class);
    private int mPage = 0;

    public JobHomePresenter(IJobHomeView iView) {
        super(iView);
    }

    /**
     * 获取轮播图资源
     * @param context
     */
    public void getBannerData(Context context) {
        // The request runs asynchronously. Success passes the image list to loadBanner, and
        // failure passes the message and code to loadError, so the view must be able to handle
        // either call after this method has returned.
        mCarouselImageService.getJobHomeBannerImages().enqueue(new HttpCallBack<List<CarouselImageModel>>(context, true) {
            @Override
            public void onSuccess(List<CarouselImageModel> data) {
                mView.loadBanner(data);
            }

            @Override
            public void onFailMessage(String failMode, int code) {
                mView.loadError(failMode, code);
            }
        });
    }

}
