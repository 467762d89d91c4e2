/*
 * Holds one answer to a question, namely its id, the answer text and an int status, as a
 * Serializable value with no checks on any field.
 */
package com.exam.zfgo360.Guide.module.qcbank.bean;

import java.io.Serializable;

public class QcBankExamAnswerModel implements Serializable {
    public int QuestionId;//题目ID
    public String Answer;//答案
    public int Status;//做题状态

    public int getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
