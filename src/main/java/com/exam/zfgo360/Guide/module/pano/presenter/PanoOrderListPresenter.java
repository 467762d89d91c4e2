/*
 * Pages through pano orders for one status code and hands each page to an IPanoOrderListView. A
 * fresh load replaces the list and a load-more appends to it; the page counter is kept across
 * calls.
 */
package com.exam.zfgo360.Guide.module.pano.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.pano.bean.PanoOrder;
import com.exam.zfgo360.Guide.module.pano.http.PanoService;
import com.exam.zfgo360.Guide.module.pano.view.IPanoOrderListView;

import java.util.List;

public class PanoOrderListPresenter extends BasePresenter<IPanoOrderListView> {
    /**
     * Number of the last requested page, starting at 1. getData moves it before sending and rolls
     * a load-more back if that request fails.
     */
    private int page = 1;
    private int pageSize = 10;

    private PanoService panoService = CommonHttpService.getInstance().create(PanoService.class);

    public PanoOrderListPresenter(IPanoOrderListView mView) {
        super(mView);
    }

    /**
     * When page is 2, a load-more requests page 3; if that fails, page returns to 2, so the next
     * attempt asks for 3 again. A fresh load always asks for page 1 and leaves it at 1 even on
     * failure.
     */
    public void getData(Context context, int Status, final boolean moreData) {
        if (moreData) {
            page++;
        } else {
            page = 1;
        }
        panoService.getPanoOrderList(page, pageSize, Status).enqueue(new HttpCallBack<List<PanoOrder>>(context, true) {
            @Override
            public void onSuccess(List<PanoOrder> m) {
                if (moreData) {
                    mView.loadMoreData(m);
                } else {
                    mView.loadData(m);
                }
            }

            @Override
            public void onFailMessage(String msg, int errorType) {
                if (moreData) {
                    page--;
                }
                mView.loadError(msg, errorType);
            }
        });
    }


}
