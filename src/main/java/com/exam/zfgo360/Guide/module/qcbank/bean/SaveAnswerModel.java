/*
 * Carries one answer for saving: a task id, a question id and the chosen answers as a list of
 * integers.
 */
package com.exam.zfgo360.Guide.module.qcbank.bean;

import java.util.List;

public class SaveAnswerModel {

    public int TaskId;
    public int QuesId;
    /**
     * The setter stores the caller's list reference, which may be null or empty, and nothing here
     * checks it.
     */
    public List<Integer> Result;

    public int getTaskId() {
        return TaskId;
    }

    public void setTaskId(int taskId) {
        TaskId = taskId;
    }

    public int getQuesId() {
        return QuesId;
    }

    public void setQuesId(int quesId) {
        QuesId = quesId;
    }

    public List<Integer> getResult() {
        return Result;
    }

    public void setResult(List<Integer> result) {
        Result = result;
    }
}
