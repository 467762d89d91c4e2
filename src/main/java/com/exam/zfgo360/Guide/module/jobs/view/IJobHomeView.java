package com.exam.zfgo360.Guide.module.jobs.view;

import com.exam.zfgo360.Guide.module.carouselimage.models.CarouselImageModel;

import java.util.List;

/**
 * JobHomePresenter calls loadBanner on success and loadError on failure.
 */
public interface IJobHomeView {
    /**
     * 轮播图列表
     *
     * @param dataList
     */
    void loadBanner(List<CarouselImageModel> dataList);

    /**
     * 网络异常
     *
     * @param failMode
     * @param code
     */
    void loadError(String failMode, int code);
}
