/*
 * Callbacks for an exam list screen: item lists through LoadData or LoadMoreData, a load error
 * with an integer code, an exam test model with the list position it belongs to for StartExam, and
 * a message to show as an error toast.
 */
package com.exam.zfgo360.Guide.module.qcbank.view;

import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankExamListItemModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankExamTestModel;

import java.util.List;

public interface IQcBankExamListView {

    void LoadData(List<QcBankExamListItemModel> examListItem);
    void LoadMoreData(List<QcBankExamListItemModel> examListItem);
    void LoadError(String message,int errorCode);
    void StartExam(QcBankExamTestModel examTest,int position);
    void ToastShowError(String message);
}
