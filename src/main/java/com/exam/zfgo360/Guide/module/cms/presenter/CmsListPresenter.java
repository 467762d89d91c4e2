/*
 * Pages through the article list for an ICmsListView, eight items per request. loadData either
 * resets to page 1 for a refresh or moves the page counter forward, then sends the request
 * asynchronously. A refresh result goes to LoadData, an added page goes to LoadMoreData, and
 * failures go to LoadError.
 */
package com.exam.zfgo360.Guide.module.cms.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.cms.bean.CmsArticleModel;
import com.exam.zfgo360.Guide.module.cms.http.CmsService;
import com.exam.zfgo360.Guide.module.cms.view.ICmsListView;

import java.util.List;

import retrofit2.Call;

public class CmsListPresenter extends BasePresenter<ICmsListView> {
    private CmsService mCmsService;
    /**
     * Page numbers start at 1. page holds the last page requested, not the last page received;
     * a failed load-more request puts it back to the previous page.
     */
    private int page = 1;
    private int pageSize = 8;

    public CmsListPresenter(ICmsListView mView) {
        super(mView);
        this.mCmsService = CommonHttpService.getInstance().create(CmsService.class);
    }

    /**
     * 请求数据
     *
     * @param mContext  当前上下文
     * @param isRefresh 是否重新加载第一页
     */
    public void loadData(Context mContext, final boolean isRefresh) {
        // The page is changed before the request is sent, so a second load-more started before the
        // first returns asks for the page after it rather than the same page.
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
        // Records the page this request asked for, so the failure callback can tell whether a
        // later call has moved the counter since.
        final int requestedPage = page;
        Call<HttpResponse<List<CmsArticleModel>>> call = mCmsService.getCmsList(page, pageSize);
        call.enqueue(new HttpCallBack<List<CmsArticleModel>>(mContext, true) {
            @Override
            public void onSuccess(List<CmsArticleModel> t) {
                if (isRefresh) {
                    mView.LoadData(t);
                } else {
                    mView.LoadMoreData(t);
                }
            }

            @Override
            public void onFailMessage(String errorMsg, int errorCode) {
                // The counter is rolled back only for a load-more, and only if no other call has
                // changed it meanwhile. From page 3, a load-more asks for page 4 and fails, so
                // page returns to 3. If a refresh set page to 1 before that failure arrived, page
                // stays 1.
                if (!isRefresh && page == requestedPage) {
                    page = requestedPage - 1;
                }
                mView.LoadError(errorMsg, errorCode);
            }
        });
    }
}
