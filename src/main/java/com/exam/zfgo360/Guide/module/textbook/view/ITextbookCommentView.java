/*
 * Receives comments, either as an initial list or as an additional batch.
 */
package com.exam.zfgo360.Guide.module.textbook.view;

import com.exam.zfgo360.Guide.module.textbook.bean.Comment;

import java.util.List;

public interface ITextbookCommentView {
    void loadData(List<Comment> data);
    void loadMoreData(List<Comment> data);
}
