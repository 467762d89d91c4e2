/*
 * Pairs a task id with the list of question items for that task, with both fields public, so the
 * setters are not the only way to change them.
 */
package com.exam.zfgo360.Guide.module.qcbank.bean;

import java.util.List;

public class QcBankExerciseModel {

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
