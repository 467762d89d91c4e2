/*
 * Pages through the questions of one chapter and type for a list with refresh and load-more, eight
 * per page. The page field carries state from one call to the next, so each request depends on the
 * ones made before it.
 */
package com.exam.zfgo360.Guide.module.qcbank.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankQuestionItemModel;
import com.exam.zfgo360.Guide.module.qcbank.http.QcBankService;
import com.exam.zfgo360.Guide.module.qcbank.view.IQcBankCommonQuestionListView;

import java.util.List;

import retrofit2.Call;

public class QcBankCommonQuestionListPresenter extends BasePresenter<IQcBankCommonQuestionListView> {

    private QcBankService mQcBankService;

    private int page = 1;
    private int pageSize = 8 ;

    public QcBankCommonQuestionListPresenter(IQcBankCommonQuestionListView view) {
        super(view);
        mQcBankService = CommonHttpService.getInstance().create(QcBankService.class);
    }

    /**
     * Refresh sets page to 1, and load-more increments it before sending. On failure a load-more
     * decrements page so the next attempt retries the same page. For example, page 2 becomes 3,
     * the request fails, page returns to 2, and the retry asks for 3 again. A failed refresh
     * leaves page at 1.
     */
    public void loadData(Context context, boolean isRefresh, int chapterId, int typeId){
        if (isRefresh) {
            page = 1;
        }else {
            page++;
        }
        Call<HttpResponse<List<QcBankQuestionItemModel>>> ngRequest = mQcBankService.getCommonMyQuestionList(chapterId, typeId, page, pageSize);
        ngRequest.enqueue(new HttpCallBack<List<QcBankQuestionItemModel>>(context, true) {
            @Override
            public void onSuccess(List<QcBankQuestionItemModel> bankQuestionItemModels) {
                if (isRefresh){
                    mView.loadData(bankQuestionItemModels);
                }else {
                    mView.loadMoreData(bankQuestionItemModels);
                }
            }
            @Override
            public void onFailMessage(String message, int code) {
                if (!isRefresh) {
                    page--;
                }
                mView.loadError(message, code);
            }
        });
    }
}
