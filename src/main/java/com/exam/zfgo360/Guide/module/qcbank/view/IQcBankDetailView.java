/*
 * Callbacks for a question bank detail screen: the detail model or a coded load error, a created
 * order model, the id of a joined course, and a message to show as an error toast.
 */
package com.exam.zfgo360.Guide.module.qcbank.view;

import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankDetailModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankOrderModel;

public interface IQcBankDetailView {

    void loadData(QcBankDetailModel model);

    void loadError(String message,int errorCode);

    void CreateOrderSucceed(QcBankOrderModel orderModel);

    void JoinCourseSucceed(int courseId);

    void ToastShowError(String message);

}
