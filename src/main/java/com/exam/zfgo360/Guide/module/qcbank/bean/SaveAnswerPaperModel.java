/*
 * Groups a list of QcBankExamAnswerModel entries with the answer paper id they belong to, and the
 * setters assign without copying.
 */
package com.exam.zfgo360.Guide.module.qcbank.bean;

import java.util.List;

public class SaveAnswerPaperModel {

    public List<QcBankExamAnswerModel> AnswerList;
    public int AnswerPaperId;

    public List<QcBankExamAnswerModel> getAnswerList() {
        return AnswerList;
    }

    public void setAnswerList(List<QcBankExamAnswerModel> answerList) {
        AnswerList = answerList;
    }

    public int getAnswerPaperId() {
        return AnswerPaperId;
    }

    public void setAnswerPaperId(int answerPaperId) {
        AnswerPaperId = answerPaperId;
    }
}
