/*
 * Callbacks for a question bank list screen: model lists through loadData or loadMoreData, and
 * failures as a message with an integer code.
 */
package com.exam.zfgo360.Guide.module.qcbank.view;

import com.exam.zfgo360.Guide.module.qcbank.bean.QuestionBankModel;

import java.util.List;

public interface IQuestionBankView {

    void loadData(List<QuestionBankModel> modelList);

    void loadMoreData(List<QuestionBankModel> modelList);

    void loadError(String message,int errorCode);

}
