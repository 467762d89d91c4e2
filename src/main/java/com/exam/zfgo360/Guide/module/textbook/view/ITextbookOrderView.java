/*
 * Single-method callback that hands one textbook order model to its implementer.
 */
package com.exam.zfgo360.Guide.module.textbook.view;

import com.exam.zfgo360.Guide.module.textbook.bean.TextbookOrderModel;

public interface ITextbookOrderView {
    void loadData(TextbookOrderModel data);
}
