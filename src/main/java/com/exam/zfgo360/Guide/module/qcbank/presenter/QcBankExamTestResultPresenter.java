/*
 * Fetches the result of one finished answer paper and hands it to the result view. getData issues
 * a single asynchronous request keyed by answerPaperId. The response model goes unchanged to
 * loadData, and a failure forwards both the server's message and its code to loadError, so the
 * view can react to the specific code.
 */
package com.exam.zfgo360.Guide.module.qcbank.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankExamTestResultModel;
import com.exam.zfgo360.Guide.module.qcbank.http.QcBankService;
import com.exam.zfgo360.Guide.module.qcbank.view.IQcBankExamTestResultView;

public class QcBankExamTestResultPresenter extends BasePresenter<IQcBankExamTestResultView> {

    private QcBankService mQcBankService;

    public QcBankExamTestResultPresenter(IQcBankExamTestResultView view) {
        super(view);
        mQcBankService = CommonHttpService.getInstance().create(QcBankService.class);
    }

    public void getData(Context context, int answerPaperId) {
        // No state is kept between calls, so each call issues a fresh request.
        mQcBankService.getExaminationResult(answerPaperId).enqueue(new HttpCallBack<QcBankExamTestResultModel>(context, true) {
            @Override
            public void onSuccess(QcBankExamTestResultModel o) {
                mView.loadData(o);
            }

            @Override
            public void onFailMessage(String msg, int code) {
                mView.loadError(msg, code);
            }
        });
    }
}
