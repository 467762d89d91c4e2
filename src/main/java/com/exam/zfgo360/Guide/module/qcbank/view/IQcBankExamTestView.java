/*
 * Callbacks for an exam test screen: an Integer colour after a mark status change, finish seconds
 * after a paper or question answer is saved, and an error message.
 */
package com.exam.zfgo360.Guide.module.qcbank.view;

public interface IQcBankExamTestView {

    void chamgeMarkStatusSuccess(Integer colors);

    void savePaperAnswerSuccess(Integer finishSeconds);

    void saveQuestionAnswerSuccess(Integer finishSeconds);

    void toastShowError(String message);

}
