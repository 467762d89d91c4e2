/*
 * Receives order lists, either as an initial list or as a further batch, and load errors that
 * carry a message and a code.
 */
package com.exam.zfgo360.Guide.module.textbook.view;

import com.exam.zfgo360.Guide.module.textbook.bean.TextbookOrderModel;

import java.util.List;

public interface ITextbookOrderListView {
    void loadData(List<TextbookOrderModel> data);

    void loadError(String msg,int code);

    void loadMoreData(List<TextbookOrderModel> data);
}
