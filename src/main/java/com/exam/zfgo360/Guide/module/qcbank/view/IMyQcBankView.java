/*
 * Callback contract through which a screen receives a list of question bank models, or an error
 * message with an integer code.
 */
package com.exam.zfgo360.Guide.module.qcbank.view;

import com.exam.zfgo360.Guide.module.qcbank.bean.QuestionBankModel;

import java.util.List;

public interface IMyQcBankView {

    void loadData(List<QuestionBankModel> modelList);

    void loadError(String message, int errorCode);

}
