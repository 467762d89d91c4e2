/*
 * Callbacks handing an order screen one order model, or an error message without a code.
 */
package com.exam.zfgo360.Guide.module.qcbank.view;

import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankOrderModel;

public interface IQcBankOrderView {


    void loadData(QcBankOrderModel modelData);

    void loadError(String message);
}
