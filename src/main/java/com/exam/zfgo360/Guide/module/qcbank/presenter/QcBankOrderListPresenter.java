/*
 * Loads the user's question-bank orders for a given payStatus, ten per page, into a list with
 * refresh and load-more. getData moves the shared page counter first. It then routes the list to
 * loadData for a first page or to loadMoreData otherwise. Failures pass both the message and the
 * code to loadError.
 */
package com.exam.zfgo360.Guide.module.qcbank.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankOrderModel;
import com.exam.zfgo360.Guide.module.qcbank.http.QcBankService;
import com.exam.zfgo360.Guide.module.qcbank.view.IQcBankOrderListView;

import java.util.List;

public class QcBankOrderListPresenter extends BasePresenter<IQcBankOrderListView> {
    private int page = 1;
    private int pageSize = 10;
    private QcBankService mMoocService;

    public QcBankOrderListPresenter(IQcBankOrderListView view) {
        super(view);
        mMoocService = CommonHttpService.getInstance().create(QcBankService.class);
    }

    /**
     * moreData has the reverse sense of the isRefresh flag used by the other list presenters: true
     * means the next page. payStatus is not stored, so the caller must pass the same value on
     * load-more to continue the same list.
     */
    public void getData(Context context, int payStatus, final boolean moreData) {

        if (moreData) {
            page += 1;
        } else {
            page = 1;
        }

        mMoocService.getQcOrderList(page, pageSize, payStatus).enqueue(new HttpCallBack<List<QcBankOrderModel>>(context, true) {
            @Override
            public void onSuccess(List<QcBankOrderModel> list) {
                if (moreData) {
                    mView.loadMoreData(list);
                } else {
                    mView.loadData(list);
                }
            }

            @Override
            public void onFailMessage(String msg, int code) {
                // Rolls back a failed load-more: page 3 becomes 2 again, so the next attempt
                // requests 3 once more.
                if (moreData) {
                    page--;
                }
                mView.loadError(msg, code);
            }
        });
    }

}
