/*
 * Pages through the user's question-bank courses of a given type for a refreshable list. The page
 * counter is shared across calls: refresh resets it, load-more advances it before the request, and
 * a failed load-more winds it back so the same page is asked for again. Eight rows are requested
 * per page.
 */
package com.exam.zfgo360.Guide.module.qcbank.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankCommonCourseListItemModel;
import com.exam.zfgo360.Guide.module.qcbank.http.QcBankService;
import com.exam.zfgo360.Guide.module.qcbank.view.IQcBankCommonCourseListView;

import java.util.List;

import retrofit2.Call;

public class QcBankCommonCourseListPresenter extends BasePresenter<IQcBankCommonCourseListView> {

    private QcBankService mQcBankService;

    /**
     * Number of the page most recently requested; it moves when the request is sent, not when the
     * reply arrives.
     */
    private int page = 1;
    private int pageSize = 8;

    public QcBankCommonCourseListPresenter(IQcBankCommonCourseListView view) {
        super(view);
        mQcBankService = CommonHttpService.getInstance().create(QcBankService.class);
    }

    /**
     * Refresh asks for page 1; load-more asks for the next page, so its rows are new ones. The
     * reply goes to loadData or loadMoreData to match.
     */
    public void loadData(Context context, boolean isRefresh, int type){
        page = isRefresh ? 1 : page + 1;
        final int requestPage = page;
        Call<HttpResponse<List<QcBankCommonCourseListItemModel>>> ngRequest = mQcBankService.getCommonMyCourseList(type, page, pageSize);
        ngRequest.enqueue(new HttpCallBack<List<QcBankCommonCourseListItemModel>>(context, true) {
            @Override
            public void onSuccess(List<QcBankCommonCourseListItemModel> bankQuestionItemModels) {
                if (isRefresh){
                    mView.loadData(bankQuestionItemModels);
                }else {
                    mView.loadMoreData(bankQuestionItemModels);
                }
            }
            @Override
            public void onFailMessage(String message, int code) {
                // Rolls back only if no later call has moved the counter since. Example: page is
                // 2, load-more makes it 3 and fails, so page returns to 2. Had another load-more
                // already set it to 4, the failure would leave 4 alone.
                if (!isRefresh && page == requestPage) {
                    page = requestPage - 1;
                }
                mView.loadError(message, code);
            }
        });
    }
}
