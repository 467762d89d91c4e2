/*
 * Fetches the user's panorama courses in pages of pageSize items and forwards them to the view,
 * keeping the page number as state between calls. A refresh restarts at page 1 and replaces the
 * shown list; otherwise the next page is requested and appended.
 */
package com.exam.zfgo360.Guide.module.usercenter.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.pano.bean.PanoCourse;
import com.exam.zfgo360.Guide.module.usercenter.http.UsercenterService;
import com.exam.zfgo360.Guide.module.usercenter.view.IMyPanoView;

import java.util.List;

/**
 * <pre>
 *     desc   : 我的全景业务逻辑实现
 * </pre>
 */

public class MyPanoPresenter extends BasePresenter<IMyPanoView> {
    UsercenterService usercenterService;
    private int page = 1; //初始化第一页
    /**
     * Sent with every request as the pageSize query parameter.
     */
    private int pageSize = 10;
    public MyPanoPresenter(IMyPanoView view) {
        super(view);
        usercenterService = CommonHttpService.getInstance().create(UsercenterService.class);
    }


    public void getData(Context context, final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }

        usercenterService.getMyPanoList(page, pageSize).enqueue(new HttpCallBack<List<PanoCourse>>(context, true) {
            @Override
            public void onSuccess(List<PanoCourse> data) {
                if (isRefresh) {
                    mView.loadData(data);
                } else {
                    mView.loadMoreData(data);
                }
            }

            @Override
            public void onFailMessage(String msg, int code) {
                if (!isRefresh) {
                    // Undoes the advance so a failed load-more retries the same page: starting
                    // from page 2, a failed request for 3 leaves page at 2.
                    page--;
                }
                mView.loadError(msg, code);
            }
        });
    }
}
