/*
 * Receives one textbook's detail, a created order model, and errors either as a message with a
 * code or as a message alone.
 */
package com.exam.zfgo360.Guide.module.textbook.view;

import com.exam.zfgo360.Guide.module.textbook.bean.Textbook;
import com.exam.zfgo360.Guide.module.textbook.bean.TextbookOrderModel;

public interface ITextbookDetailView {
    void loadDetailData(Textbook Data);

    void CreateOrderSucceed(TextbookOrderModel Data);

    void loadError(String msg,int code);

    void ToastShowError(String msg);
}
