/*
 * Holds per-chapter practice totals as a tree, each node carrying its own counts and a
 * SubChapterList of the same type. No values are derived here: DoneCount, AllCount and Progress
 * are set independently.
 */
package com.exam.zfgo360.Guide.module.qcbank.bean;

import java.util.List;

public class QcBankChapterPracticeSumModel {
    public int ChapterId;
    public String ChapterName;
    public int DoneCount;
    public int AllCount;
    public double Progress;
    /**
     * Null until assigned and not limited in depth, so recursive code must treat null as a node
     * without sub-chapters.
     */
    public List<QcBankChapterPracticeSumModel> SubChapterList;

    public List<QcBankChapterPracticeSumModel> getSubChapterList() {
        return SubChapterList;
    }

    public void setSubChapterList(List<QcBankChapterPracticeSumModel> subChapterList) {
        SubChapterList = subChapterList;
    }

    public int getChapterId() {
        return ChapterId;
    }

    public void setChapterId(int chapterId) {
        ChapterId = chapterId;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String chapterName) {
        ChapterName = chapterName;
    }

    public int getDoneCount() {
        return DoneCount;
    }

    public void setDoneCount(int doneCount) {
        DoneCount = doneCount;
    }

    public int getAllCount() {
        return AllCount;
    }

    public void setAllCount(int allCount) {
        AllCount = allCount;
    }

    public double getProgress() {
        return Progress;
    }

    public void setProgress(double progress) {
        Progress = progress;
    }
}
