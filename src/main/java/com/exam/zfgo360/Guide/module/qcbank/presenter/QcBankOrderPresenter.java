/*
 * Creates an order for the item identified by id and gives the returned order to the view. Despite
 * its name, getData sends a create-order request, not a read. Failure forwards only the server's
 * message to loadError.
 */
package com.exam.zfgo360.Guide.module.qcbank.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankOrderModel;
import com.exam.zfgo360.Guide.module.qcbank.http.QcBankService;
import com.exam.zfgo360.Guide.module.qcbank.view.IQcBankOrderView;

public class QcBankOrderPresenter extends BasePresenter<IQcBankOrderView> {

    private QcBankService mQcBankService;

    public QcBankOrderPresenter(IQcBankOrderView view) {
        super(view);
        mQcBankService = CommonHttpService.getInstance().create(QcBankService.class);
    }

    public void getData(Context context, int id) {
        // Every call enqueues a new createOrder request; on success the order model is passed
        // through unchanged.
        mQcBankService.createOrder(id).enqueue(new HttpCallBack<QcBankOrderModel>(context, true) {
            @Override
            public void onSuccess(QcBankOrderModel o) {
                mView.loadData(o);
            }

            @Override
            public void onFailMessage(String msg, int code) {
                mView.loadError(msg);
            }
        });
    }

}
