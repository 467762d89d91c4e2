/*
 * Callbacks PanoDetailPresenter uses to deliver the course detail, its load failure, and the
 * result of order creation.
 */
package com.exam.zfgo360.Guide.module.pano.view;

import com.exam.zfgo360.Guide.module.pano.bean.PanoCourse;
import com.exam.zfgo360.Guide.module.pano.bean.PanoOrder;

public interface IPanoDetailView {
    void loadData(PanoCourse panoCourse);

    void loadError(String msg, int errorType);

    void createOrderSucceed(PanoOrder m);

    void createOrderError(String msg);
}
