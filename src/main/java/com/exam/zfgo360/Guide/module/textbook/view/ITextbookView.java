/*
 * Receives textbook lists as an initial list or an additional batch, plus load errors with a
 * message and a code.
 */
package com.exam.zfgo360.Guide.module.textbook.view;

import com.exam.zfgo360.Guide.module.textbook.bean.Textbook;

import java.util.List;

public interface ITextbookView {
    void loadData(List<Textbook> data);

    void loadError(String msg, int code);

    void loadMoreData(List<Textbook> data);
}
