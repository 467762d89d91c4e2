/*
 * Holds one question's answer for an answer paper: question id, chosen answers and paper id.
 */
package com.exam.zfgo360.Guide.module.qcbank.bean;

import java.util.ArrayList;

public class SaveQuestionAnswerModel {

    public int QuestionId;
    /**
     * Declared as an ArrayList, so setAns takes only ArrayList instances and stores the reference
     * without a null check.
     */
    public ArrayList<Integer> Ans;
    public int AnswerPaperId;

    public int getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    public ArrayList<Integer> getAns() {
        return Ans;
    }

    public void setAns(ArrayList<Integer> ans) {
        Ans = ans;
    }

    public int getAnswerPaperId() {
        return AnswerPaperId;
    }

    public void setAnswerPaperId(int answerPaperId) {
        AnswerPaperId = answerPaperId;
    }
}
