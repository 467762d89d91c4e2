/*
 * Pairs an ExamId with a list of QcBankQuestionItemModel entries; apart from the key field it has
 * the same structure as QcBankExamModel.
 */
package com.exam.zfgo360.Guide.module.qcbank.bean;

import java.util.List;

public class QcBankExamTestModel {

    public int ExamId;
    public List<QcBankQuestionItemModel> QuestionList;

    public int getExamId() {
        return ExamId;
    }

    public void setExamId(int examId) {
        ExamId = examId;
    }

    public List<QcBankQuestionItemModel> getQuestionList() {
        return QuestionList;
    }

    public void setQuestionList(List<QcBankQuestionItemModel> questionList) {
        QuestionList = questionList;
    }
}
