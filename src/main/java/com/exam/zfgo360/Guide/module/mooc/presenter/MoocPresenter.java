/*
 * Pages through the course list for an IMoocView. The presenter keeps the page number between
 * calls, resetting it for a fresh load and moving it forward for a load-more, and it takes the
 * step back when a load-more fails.
 */
package com.exam.zfgo360.Guide.module.mooc.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.mooc.bean.Mooc;
import com.exam.zfgo360.Guide.module.mooc.http.MoocService;
import com.exam.zfgo360.Guide.module.mooc.view.IMoocView;

import java.util.List;

public class MoocPresenter extends BasePresenter<IMoocView> {

    private MoocService mMoocService;
    /**
     * Page last requested; 10 courses per page.
     */
    private int page = 1;
    private int pageSize =10;
    public MoocPresenter(IMoocView mView) {
        super(mView);
        mMoocService = CommonHttpService
                        .getInstance()
                        .create(MoocService.class);
    }

    /**
     * A fresh load sets the page to 1 and sends results to loadData; a load-more asks for the next
     * page and sends results to loadMoreData.
     */
    public void getData(Context context,boolean isLoadMore){
        if(isLoadMore){
            page++;
        }else{
            page = 1;
        }
        mMoocService
                .getMoocList(page, pageSize)
                .enqueue(new HttpCallBack<List<Mooc>>(context,true) {
                    @Override
                    public void onSuccess(List<Mooc> data) {
                        if(isLoadMore){
                            mView.loadMoreData(data);
                        }else{
                            mView.loadData(data);
                        }
                    }

                    @Override
                    public void onFailMessage(String message, int type) {
                        // Step back so a retry asks again for the page that failed, then report
                        // the error through loadDataFile.
                        if(isLoadMore){
                            page--;
                        }
                        mView.loadDataFile(message,type);
                    }
                });
    }
}
