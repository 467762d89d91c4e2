/*
 * Loads the list of question banks the user already holds for one screen. The constructor builds a
 * QcBankService from the shared CommonHttpService. getData fires the request and reports back
 * through the view inherited as mView.
 */
package com.exam.zfgo360.Guide.module.qcbank.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QuestionBankModel;
import com.exam.zfgo360.Guide.module.qcbank.http.QcBankService;
import com.exam.zfgo360.Guide.module.qcbank.view.IMyQcBankView;

import java.util.List;

import retrofit2.Call;

public class MyQcPresenter extends BasePresenter<IMyQcBankView> {

    private QcBankService mQcBankService;

    public MyQcPresenter(IMyQcBankView view) {
        super(view);
        mQcBankService = CommonHttpService.getInstance().create(QcBankService.class);
    }

    /**
     * Asks for the whole list in one request, with no paging. A success passes the list unchanged
     * to loadData, and a failure passes both the message and the code to loadError.
     */
    public void getData(Context context){
        Call<HttpResponse<List<QuestionBankModel>>> ngRequest = mQcBankService.getMyCourseList();
        ngRequest.enqueue(new HttpCallBack<List<QuestionBankModel>>(context, true) {
            @Override
            public void onSuccess(List<QuestionBankModel> models) {
                mView.loadData(models);
            }

            @Override
            public void onFailMessage(String message, int code) {
                mView.loadError(message, code);
            }
        });
    }
}
