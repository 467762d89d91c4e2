/*
 * Callbacks that hand an exam test result model to a screen, or an error message with its integer
 * code.
 */
package com.exam.zfgo360.Guide.module.qcbank.view;

import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankExamTestResultModel;

public interface IQcBankExamTestResultView {
    void loadData(QcBankExamTestResultModel modelData);

    void loadError(String message, int errorCode);
}
