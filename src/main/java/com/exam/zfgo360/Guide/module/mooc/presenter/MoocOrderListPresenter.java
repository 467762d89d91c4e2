/*
 * Loads the user's course orders for one status, page by page, into an IMoocOrderListView. The
 * current page is kept between calls: a fresh load resets it to 1 and a load-more moves it
 * forward, taking the step back if the request fails.
 */
package com.exam.zfgo360.Guide.module.mooc.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocOrderModel;
import com.exam.zfgo360.Guide.module.mooc.http.MoocService;
import com.exam.zfgo360.Guide.module.mooc.view.IMoocOrderListView;

import java.util.List;

public class MoocOrderListPresenter extends BasePresenter<IMoocOrderListView> {

    /**
     * Page last requested, 10 rows each; it is shared by every call, including calls made with
     * different status values.
     */
    private int page = 1;
    private int pageSize =10;

    private MoocService mMoocService;
    public MoocOrderListPresenter(IMoocOrderListView mView) {
        super(mView);
        mMoocService =  CommonHttpService.getInstance().create(MoocService.class);

    }

    /**
     * The status value is passed unchanged as the Status query parameter; load-more results go to
     * loadMoreData and fresh results to loadData.
     */
    public void getData(Context context, int status, boolean isLoadMore){
        if(isLoadMore){
            page++;
        }else{
            page = 1;
        }
        mMoocService
                .myMoocOrderList(page, pageSize,status)
                .enqueue(new HttpCallBack<List<MoocOrderModel>>(context,true) {
                    @Override
                    public void onSuccess(List<MoocOrderModel> data) {
                        if(isLoadMore){
                            mView.loadMoreData(data);
                        }else{
                            mView.loadData(data);
                        }

                    }

                    @Override
                    public void onFailMessage(String message, int type) {
                        // Roll the page back so the next load-more asks for the page that failed:
                        // from 2, a load-more asks for 3 and a failure returns the page to 2.
                        if(isLoadMore){
                            page--;
                        }
                        mView.loadError(message,type);
                    }
                });
    }
}
