/*
 * Drives a question-bank detail screen through three independent requests: load the bank's
 * details, join the course, and create an order for it. Each one builds its Call from the service
 * made in the constructor and reports to mView. The two actions report failures as a fixed toast
 * text rather than the server's message.
 */
package com.exam.zfgo360.Guide.module.qcbank.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankDetailModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankOrderModel;
import com.exam.zfgo360.Guide.module.qcbank.http.QcBankService;
import com.exam.zfgo360.Guide.module.qcbank.view.IQcBankDetailView;

import retrofit2.Call;

public class QcBankDetailPresenter extends BasePresenter<IQcBankDetailView> {

    private QcBankService mQcBankService;

    public QcBankDetailPresenter(IQcBankDetailView view) {
        super(view);
        mQcBankService = CommonHttpService.getInstance().create(QcBankService.class);
    }

    /**
     * Loads the details for courseId. The result goes to loadData, and errors go to loadError with
     * their code.
     */
    public void getData(Context content, int courseId){
        Call<HttpResponse<QcBankDetailModel>> ngRequestTop3 = mQcBankService.getQcBankInfo(courseId);
        ngRequestTop3.enqueue(new HttpCallBack<QcBankDetailModel>(content, true) {
            @Override
            public void onSuccess(QcBankDetailModel model) {
                mView.loadData(model);
            }
            @Override
            public void onFailMessage(String message, int code) {
                mView.loadError(message, code);
            }
        });
    }

    /**
     * The join reply's String payload is ignored. Success is reported by passing back the id the
     * caller gave, so the parameter is final and captured by the callback.
     */
    public void JoinCourse(Context content, final int qcCourseId){
        Call<HttpResponse<String>> ngRequestTop3 = mQcBankService.joinCourse(qcCourseId);
        ngRequestTop3.enqueue(new HttpCallBack<String>(content, true) {
            @Override
            public void onSuccess(String model) {
                mView.JoinCourseSucceed(qcCourseId);
            }
            @Override
            public void onFailMessage(String message, int code) {
                mView.ToastShowError("加入课程失败，请重新尝试！");
            }
        });
    }

    /**
     * The created order model is handed to CreateOrderSucceed as received. On failure the server's
     * message and code are dropped.
     */
    public void CreateOrder(Context content, final int courseId){
        Call<HttpResponse<QcBankOrderModel>> ngRequestOrder = mQcBankService.createOrder(courseId);
        ngRequestOrder.enqueue(new HttpCallBack<QcBankOrderModel>(content, true) {
            @Override
            public void onSuccess(QcBankOrderModel model) {
                mView.CreateOrderSucceed(model);
            }
            @Override
            public void onFailMessage(String message, int code) {
                mView.ToastShowError("订单创建失败，请重新尝试！");
            }
        });
    }
}
