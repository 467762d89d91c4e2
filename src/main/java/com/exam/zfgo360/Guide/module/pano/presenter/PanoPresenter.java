/*
 * Feeds the pano course home screen, reporting to an IPanoView. getData pages through the course
 * list at 10 per page, keeping page between calls. getBannerData fetches the carousel images
 * through CarouselImageService. The paging flag here is isRefresh, true to reset, which is the
 * reverse sense of moreData in the order list presenter.
 */
package com.exam.zfgo360.Guide.module.pano.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.carouselimage.http.CarouselImageService;
import com.exam.zfgo360.Guide.module.carouselimage.models.CarouselImageModel;
import com.exam.zfgo360.Guide.module.pano.bean.PanoCourse;
import com.exam.zfgo360.Guide.module.pano.http.PanoService;
import com.exam.zfgo360.Guide.module.pano.view.IPanoView;

import java.util.List;

public class PanoPresenter extends BasePresenter<IPanoView> {
    /**
     * Page of the last course-list request. It is reset by a refresh, advanced by a load-more, and
     * rolled back when that load-more fails.
     */
    private int page = 1;
    private int pageSize = 10;
    PanoService panoService = CommonHttpService.getInstance().create(PanoService.class);
    private CarouselImageService mCarouselImageService = CommonHttpService.getInstance().create(CarouselImageService.class);

    public PanoPresenter(IPanoView mView) {
        super(mView);
    }

    /**
     * isRefresh true requests page 1 and replaces the list; false requests the next page and
     * appends it. For example, after two load-mores page is 3; a failing fourth load tries page 4
     * and then sets page back to 3.
     */
    public void getData(Context context, final boolean isRefresh) {

        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        panoService.GetPanoCourseList(page, pageSize).enqueue(new HttpCallBack<List<PanoCourse>>(context, true) {
            @Override
            public void onSuccess(List<PanoCourse> m) {
                if (isRefresh) {
                    mView.loadData(m);
                } else {
                    mView.loadMoreData(m);
                }
            }

            @Override
            public void onFailMessage(String msg, int errorType) {
                if (!isRefresh) {
                    page--;
                }
                mView.loadError(msg, errorType);
            }
        });
    }

    public void getBannerData(Context context) {
        mCarouselImageService.getPanoHomeBannerImages().enqueue(new HttpCallBack<List<CarouselImageModel>>(context, true) {
            @Override
            public void onSuccess(List<CarouselImageModel> m) {
                mView.loadBanner(m);
            }

            // A banner failure goes to the same loadError as a course-list failure, so the view
            // cannot tell which of the two requests failed.
            @Override
            public void onFailMessage(String msg, int errorType) {
                mView.loadError(msg, errorType);
            }
        });
    }
}
