package com.exam.zfgo360.Guide.module.usercenter.view;

import com.exam.zfgo360.Guide.module.pano.bean.PanoCourse;

import java.util.List;

/**
 * MyPanoPresenter calls loadData after a refresh, loadMoreData for a further page, and loadError on
 * any failure.
 */
public interface IMyPanoView {
    void loadData(List<PanoCourse> list);

    void loadMoreData(List<PanoCourse> list);

    void loadError(String msg, int code);
}
