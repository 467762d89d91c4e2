/*
 * Pages through MoocService.myMoocList five items at a time and passes each page to an
 * IMyMoocView, either as a fresh list or as an extra page. The page field is the only state kept
 * between calls.
 */
package com.exam.zfgo360.Guide.module.mooc.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.mooc.bean.Mooc;
import com.exam.zfgo360.Guide.module.mooc.http.MoocService;
import com.exam.zfgo360.Guide.module.mooc.view.IMyMoocView;

import java.util.List;

public class MyMoocPresenter extends BasePresenter<IMyMoocView> {
    private MoocService mMoocService;
    private int page=1;
    private int pageSize=5;
    public MyMoocPresenter(IMyMoocView iMyMoocView) {
        super(iMyMoocView);
        mMoocService= CommonHttpService.getInstance().create(MoocService.class);
    }

    public void getData(Context context, final boolean loadMore) {
        if(loadMore){
            // Bumped before the request, so a load-more asks for the next page. For example, with
            // pages 1 and 2 shown, page becomes 3.
            page++;
        }else {
            page=1;
        }
        mMoocService.myMoocList(page,pageSize).enqueue(new HttpCallBack<List<Mooc>>(context,true) {
            @Override
            public void onSuccess(List<Mooc> extra) {
                if(loadMore){
                    mView.loadMoreData(extra);
                }else {
                    mView.loadData(extra);
                }
            }

            @Override
            public void onFailMessage(String msg, int statusCode) {
                if(loadMore){
                    // Rolls back the increment, so a failed load-more leaves page at the last page
                    // shown and the next attempt asks for page 3 again.
                    page--;
                }
                mView.loadError(msg,statusCode);
            }
        });
    }
}
