/*
 * Callbacks PanoOrderListPresenter uses: loadData for a first page, loadMoreData to append,
 * loadError on failure.
 */
package com.exam.zfgo360.Guide.module.pano.view;

import com.exam.zfgo360.Guide.module.pano.bean.PanoOrder;

import java.util.List;

public interface IPanoOrderListView {
    void loadData(List<PanoOrder> PanoOrderList);

    void loadMoreData(List<PanoOrder> PanoOrderList);

    void loadError(String msg, int errorType);
}
