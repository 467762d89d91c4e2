/*
 * Forms a chapter tree, where each node has an id, name, count and a list of child nodes of the
 * same type.
 */
package com.exam.zfgo360.Guide.module.qcbank.bean;

import java.util.List;

public class WrongQuestion {

    public int ChapterId;
    public String ChapterName;
    public int AllCount;
    /**
     * Stays null until set, so a recursive walk needs a null check at each level. A parent's
     * AllCount is not computed from its children here.
     */
    public List<WrongQuestion> SubChapterList;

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

    public int getAllCount() {
        return AllCount;
    }

    public void setAllCount(int allCount) {
        AllCount = allCount;
    }

    public List<WrongQuestion> getSubChapterList() {
        return SubChapterList;
    }

    public void setSubChapterList(List<WrongQuestion> subChapterList) {
        SubChapterList = subChapterList;
    }

}
