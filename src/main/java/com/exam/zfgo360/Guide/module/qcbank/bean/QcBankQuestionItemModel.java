/*
 * Represents one question with its text, option list, answers as integer lists, analysis text,
 * collect and answer status codes, and attached notes. Setters store the caller's list references
 * without copying. The class is Serializable, so Java serialization of an item also serializes its
 * note list, whose element type is Serializable too.
 */
package com.exam.zfgo360.Guide.module.qcbank.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QcBankQuestionItemModel implements Serializable {

    /**
     * These two note fields are public, while the rest of the fields are private.
     */
    public String MyNoteContent;
    public String NoteCreateTime;
    private String Analysis;
    private int QuestionId;
    private int TypeId;
    private String QuestionName;
    /**
     * OptionList, AnswerList and Result are declared as ArrayList, so their setters accept only
     * ArrayList instances.
     */
    private ArrayList<String> OptionList;
    private String AnswerStr;
    private ArrayList<Integer> AnswerList;
    /**
     * Result has no setter of its own name: setMyAnswerList assigns it and getResult reads it.
     */
    private ArrayList<Integer> Result;
    private int CollectStatus;
    private int AnswerStatus;

    /**
     * Declared as a List, so for Java serialization to succeed, whatever list is passed in must
     * itself be serializable.
     */
    private List<QcBankQuestionNoteItemModel> NoteList;

    public String getMyNoteContent() {
        return MyNoteContent;
    }

    public void setMyNoteContent(String myNoteContent) {
        MyNoteContent = myNoteContent;
    }

    public String getNoteCreateTime() {
        return NoteCreateTime;
    }

    public void setNoteCreateTime(String noteCreateTime) {
        NoteCreateTime = noteCreateTime;
    }

    public List<QcBankQuestionNoteItemModel> getNoteList() {
        return NoteList;
    }

    public void setNoteList(List<QcBankQuestionNoteItemModel> noteList) {
        NoteList = noteList;
    }

    /**
     * Leaves every field at its default, ints 0 and references null, so the lists need a null
     * check before use.
     */
    public QcBankQuestionItemModel() {
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }

    public String getQuestionName() {
        return QuestionName;
    }

    public void setQuestionName(String questionName) {
        QuestionName = questionName;
    }

    public ArrayList<String> getOptionList() {
        return OptionList;
    }

    public void setOptionList(ArrayList<String> optionList) {
        OptionList = optionList;
    }

    public ArrayList<Integer> getAnswerList() {
        return AnswerList;
    }

    public void setAnswerList(ArrayList<Integer> answerList) {
        AnswerList = answerList;
    }

    public int getCollectStatus() {
        return CollectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        CollectStatus = collectStatus;
    }

    public String getAnalysis() {
        return Analysis;
    }

    public void setAnalysis(String analysis) {
        Analysis = analysis;
    }

    public ArrayList<Integer> getResult() {
        return Result;
    }

    /**
     * Writes the Result field that getResult returns.
     */
    public void setMyAnswerList(ArrayList<Integer> myAnswerList) {
        this.Result = myAnswerList;
    }

    public String getAnswerStr() {
        return AnswerStr;
    }

    public void setAnswerStr(String answerStr) {
        AnswerStr = answerStr;
    }

    public int getAnswerStatus() {
        return AnswerStatus;
    }

    public void setAnswerStatus(int answerStatus) {
        AnswerStatus = answerStatus;
    }
}
