/*
 * Fetches a course's chapter structure and hands it to its view. The service is built once in the
 * constructor, and each getData call sends one request whose result goes to mView.
 */
package com.exam.zfgo360.Guide.module.qcbank.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankChapterListModel;
import com.exam.zfgo360.Guide.module.qcbank.http.QcBankService;
import com.exam.zfgo360.Guide.module.qcbank.view.IQcBankChapterListView;

import retrofit2.Call;

public class QcBankChapterListPresenter extends BasePresenter<IQcBankChapterListView> {

    private QcBankService mQcBankService;

    public QcBankChapterListPresenter(IQcBankChapterListView view) {
        super(view);
        mQcBankService = CommonHttpService.getInstance().create(QcBankService.class);
    }

    /**
     * The content parameter is the Context the callback needs. On success the whole
     * QcBankChapterListModel goes to loadData. On failure only the message reaches loadError, and
     * the code is dropped.
     */
    public void getData(Context content, int courseId){
        Call<HttpResponse<QcBankChapterListModel>> ngRequestTop3 = mQcBankService.getChapterList(courseId);
        ngRequestTop3.enqueue(new HttpCallBack<QcBankChapterListModel>(content, true) {
            @Override
            public void onSuccess(QcBankChapterListModel model) {
                mView.loadData(model);
            }

            @Override
            public void onFailMessage(String message, int code) {
                mView.loadError(message);
            }
        });
    }
}
