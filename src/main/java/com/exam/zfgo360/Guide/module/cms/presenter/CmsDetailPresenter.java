/*
 * Fetches one article through CmsService and passes the result to the ICmsDetailView. The service
 * is created once in the constructor. Each getData call then sends an asynchronous request whose
 * callback calls loadData on success, or loadError with the message and code on failure.
 */
package com.exam.zfgo360.Guide.module.cms.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.cms.bean.CmsArticleModel;
import com.exam.zfgo360.Guide.module.cms.http.CmsService;
import com.exam.zfgo360.Guide.module.cms.view.ICmsDetailView;

import retrofit2.Call;

public class CmsDetailPresenter extends BasePresenter<ICmsDetailView> {
    private CmsService mCmsService;

    public CmsDetailPresenter(ICmsDetailView mView) {
        super(mView);
        this.mCmsService = CommonHttpService.getInstance().create(CmsService.class);
    }

    public void getData(Context mContext, int articleId) {
        // Each call sends its own request, so two calls deliver two separate results to the view.
        Call<HttpResponse<CmsArticleModel>> call = mCmsService.getCmsDetail(articleId);
        call.enqueue(new HttpCallBack<CmsArticleModel>(mContext, true) {
            @Override
            public void onSuccess(CmsArticleModel t) {
                mView.loadData(t);
            }

            @Override
            public void onFailMessage(String errorMsg, int errorCode) {
                mView.loadError(errorMsg, errorCode);
            }
        });
    }
}
