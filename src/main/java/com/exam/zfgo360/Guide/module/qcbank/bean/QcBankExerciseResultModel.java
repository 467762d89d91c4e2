/*
 * Carries tallies of wrong, correct and unfinished answers plus a list of integers, all public and
 * set without checks.
 */
package com.exam.zfgo360.Guide.module.qcbank.bean;

import java.util.List;

public class QcBankExerciseResultModel {

    public int WrongNum;
    public int CorrectNum;
    public int UnFinishedNum;
    /**
     * The setter stores the caller's list reference, and the list's size is not tied to the three
     * counts.
     */
    public List<Integer> ResultList;

    public int getWrongNum() {
        return WrongNum;
    }

    public void setWrongNum(int wrongNum) {
        WrongNum = wrongNum;
    }

    public int getCorrectNum() {
        return CorrectNum;
    }

    public void setCorrectNum(int correctNum) {
        CorrectNum = correctNum;
    }

    public int getUnFinishedNum() {
        return UnFinishedNum;
    }

    public void setUnFinishedNum(int unFinishedNum) {
        UnFinishedNum = unFinishedNum;
    }

    public List<Integer> getResultList() {
        return ResultList;
    }

    public void setResultList(List<Integer> resultList) {
        ResultList = resultList;
    }

}
