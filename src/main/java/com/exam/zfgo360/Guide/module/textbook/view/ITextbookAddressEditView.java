/*
 * Receives an address to show, a signal that saving succeeded, or an error message to display.
 */
package com.exam.zfgo360.Guide.module.textbook.view;

import com.exam.zfgo360.Guide.module.textbook.bean.TextbookAddressModel;

public interface ITextbookAddressEditView {
    void loadData(TextbookAddressModel data);

    void saveAddressSuccess();

    void toastShowError(String msg);
}
