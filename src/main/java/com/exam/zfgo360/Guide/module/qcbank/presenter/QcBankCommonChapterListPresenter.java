/*
 * Loads the chapters of one course, filtered by a type id, for the view that lists them. The
 * constructor creates the service, and getData sends one request per call and forwards the outcome
 * to mView.
 */
package com.exam.zfgo360.Guide.module.qcbank.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankCommonChapterListBankModel;
import com.exam.zfgo360.Guide.module.qcbank.http.QcBankService;
import com.exam.zfgo360.Guide.module.qcbank.view.IQcBankCommonChapterListView;

import java.util.List;

import retrofit2.Call;

public class QcBankCommonChapterListPresenter extends BasePresenter<IQcBankCommonChapterListView> {

    private QcBankService mQcBankService;

    public QcBankCommonChapterListPresenter(IQcBankCommonChapterListView view) {
        super(view);
        mQcBankService = CommonHttpService.getInstance().create(QcBankService.class);
    }

    /**
     * courseId and typeId go straight into the query string. There is no paging, so each success
     * delivers the full chapter list to loadData. A failure passes both the message and the code
     * to loadError.
     */
    public void getData(Context context, int courseId, int typeId){
        Call<HttpResponse<List<QcBankCommonChapterListBankModel>>> ngRequest = mQcBankService.getCommonMyChapterList(courseId, typeId);
        ngRequest.enqueue(new HttpCallBack<List<QcBankCommonChapterListBankModel>>(context, true) {
            @Override
            public void onSuccess(List<QcBankCommonChapterListBankModel> model) {
                mView.loadData(model);
            }
            @Override
            public void onFailMessage(String message, int code) {
                mView.loadError(message, code);
            }
        });
    }
}
