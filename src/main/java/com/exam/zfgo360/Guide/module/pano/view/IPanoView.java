/*
 * Callbacks PanoPresenter uses to replace or append courses, show banner images and report errors
 * from either request. loadNoData is not called by PanoPresenter.
 */
package com.exam.zfgo360.Guide.module.pano.view;

import com.exam.zfgo360.Guide.module.carouselimage.models.CarouselImageModel;
import com.exam.zfgo360.Guide.module.pano.bean.PanoCourse;

import java.util.List;

public interface IPanoView {

    void loadNoData();

    void loadData(List<PanoCourse> panoCourseList);

    void loadError(String msg, int errorType);

    void loadMoreData(List<PanoCourse> panoCourseList);

    void loadBanner(List<CarouselImageModel> panoCourseList);
}
