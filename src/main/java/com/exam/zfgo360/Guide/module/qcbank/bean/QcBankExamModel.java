/*
 * Pairs a TaskId with a list of QcBankQuestionItemModel entries, which is null until set and is
 * stored and returned by reference.
 */
package com.exam.zfgo360.Guide.module.qcbank.bean;

import java.util.List;

public class QcBankExamModel {

    public int TaskId;
    public List<QcBankQuestionItemModel> QuestionList;

    public int getTaskId() {
        return TaskId;
    }

    public void setTaskId(int taskId) {
        TaskId = taskId;
    }

    public List<QcBankQuestionItemModel> getQuestionList() {
        return QuestionList;
    }

    public void setQuestionList(List<QcBankQuestionItemModel> questionList) {
        QuestionList = questionList;
    }
}
