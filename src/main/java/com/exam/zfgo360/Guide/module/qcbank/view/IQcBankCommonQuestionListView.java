/*
 * Callbacks for a question list screen: question item lists arrive through loadData or
 * loadMoreData, and failures as a message with an integer code.
 */
package com.exam.zfgo360.Guide.module.qcbank.view;

import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankQuestionItemModel;

import java.util.List;

public interface IQcBankCommonQuestionListView {
    void loadData(List<QcBankQuestionItemModel> questionList);

    void loadMoreData(List<QcBankQuestionItemModel> questionList);

    void loadError(String message,int errorCode);
}
