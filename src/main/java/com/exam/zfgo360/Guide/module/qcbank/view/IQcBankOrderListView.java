/*
 * Callbacks for an order list screen: order model lists through loadData or loadMoreData, and
 * failures as a message with an integer code.
 */
package com.exam.zfgo360.Guide.module.qcbank.view;

import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankOrderModel;

import java.util.List;

public interface IQcBankOrderListView {
    void loadData(List<QcBankOrderModel> modelList);

    void loadMoreData(List<QcBankOrderModel> modelList);

    void loadError(String message, int errorCode);
}
